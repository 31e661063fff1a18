/*
 * Holds the views of a single transaction's detail screen, including a nested toolbar binding, and
 * the detail view model. The protected constructor takes ten views and stores them in final fields
 * in parameter order; the m-prefixed view model is bindable and protected, with no accessor
 * declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.coin.history.TransactionDetailViewModel;

/**
 * The transaction detail screen (fragment_transaction_details).
 */
public abstract class TransactionDetailBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  /**
   * A nested binding of an included toolbar layout; its views are reached through it, not as
   * fields here.
   */
  @NonNull
  public final ToolbarBinding3 toolbarContent;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView transactionAdditionalInfoView;

  @NonNull
  public final TextView transactionAmountLabel;

  @NonNull
  public final TextView transactionDateText;

  @NonNull
  public final TextView transactionType;

  @NonNull
  public final TextView displayNameView;

  /**
   * transactionUuid and transactionUuidLabel are passed as the last two TextViews; swapping them
   * would still compile.
   */
  @NonNull
  public final TextView transactionUuid;

  @NonNull
  public final TextView transactionUuidLabel;

  @Bindable
  protected TransactionDetailViewModel mViewModel;

  protected TransactionDetailBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, ToolbarBinding3 toolbarContent,
      TextView titleView, TextView transactionAdditionalInfoView, TextView transactionAmountLabel,
      TextView transactionDateText, TextView transactionType, TextView displayNameView,
      TextView transactionUuid, TextView transactionUuidLabel) {
    // Superclass setup runs before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.toolbarContent = toolbarContent;
    this.titleView = titleView;
    this.transactionAdditionalInfoView = transactionAdditionalInfoView;
    this.transactionAmountLabel = transactionAmountLabel;
    this.transactionDateText = transactionDateText;
    this.transactionType = transactionType;
    this.displayNameView = displayNameView;
    this.transactionUuid = transactionUuid;
    this.transactionUuidLabel = transactionUuidLabel;
  }
}
