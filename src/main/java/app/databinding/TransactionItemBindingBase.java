/*
 * Holds the views of one transaction history row and the item view model. Subclasses pass a
 * barrier, a type icon and nine text views to the protected constructor, which keeps each in a
 * final field. The bindable viewModel field is protected with no accessor here, so only subclasses
 * reach it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.coin.history.TransactionItemViewModel;

/**
 * One row of the transaction history (item_transaction).
 */
public abstract class TransactionItemBindingBase extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier is a helper that positions against other views; it draws nothing
   * itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView coinAmountView;

  @NonNull
  public final TextView couponAmountView;

  @NonNull
  public final TextView extraInfoView;

  @NonNull
  public final TextView oldPriceView;

  /**
   * The two refund texts are separate views; whether they show together is left to the layout and
   * the subclass.
   */
  @NonNull
  public final TextView refundPendingView;

  @NonNull
  public final TextView refundedView;

  @NonNull
  public final TextView subscriptionLabelView;

  @NonNull
  public final TextView transactionDateView;

  @NonNull
  public final TextView transactionTypeView;

  @Bindable
  protected TransactionItemViewModel viewModel;

  protected TransactionItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView typeIcon, TextView coinAmountView, TextView couponAmountView,
      TextView extraInfoView, TextView oldPriceView, TextView refundPendingView,
      TextView refundedView, TextView subscriptionLabelView, TextView transactionDateView,
      TextView transactionTypeView) {
    // Must run first, giving ViewDataBinding the root and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.typeIcon = typeIcon;
    this.coinAmountView = coinAmountView;
    this.couponAmountView = couponAmountView;
    this.extraInfoView = extraInfoView;
    this.oldPriceView = oldPriceView;
    this.refundPendingView = refundPendingView;
    this.refundedView = refundedView;
    this.subscriptionLabelView = subscriptionLabelView;
    this.transactionDateView = transactionDateView;
    this.transactionTypeView = transactionTypeView;
  }
}
