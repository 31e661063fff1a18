/*
 * Holds the views of the refund reason picker and the RequestRefundViewModel they show. A subclass
 * passes the views in through the constructor and implements setViewModel. The reason input is an
 * AppCompatEditText, the only editable view in the set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.coin.history.RequestRefundViewModel;

/**
 * Base of the refund reason selection binding (view_request_refund_select_reason): its views in the
 * order its constructor takes them, and the view model the content binding hands down.
 */
public abstract class RefundBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView transactionIconView;
    @NonNull
    public final AppCompatEditText reasonInput;
    @NonNull
    public final TextView reasonInputLabel;
    @NonNull
    public final TextView transactionBalanceView;
    @NonNull
    public final TextView transactionTitleView;
    @NonNull
    public final TextView reasonLabel;
    @NonNull
    public final TextView reasonView;
    @Bindable
    public RequestRefundViewModel viewModel;

    /**
     * Two same-typed TextView pairs sit side by side: balance then title, and label then reason. A
     * swapped argument still compiles, so keep this order exactly.
     */
    public RefundBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView transactionIconView, AppCompatEditText reasonInput, TextView reasonInputLabel,
            TextView transactionBalanceView, TextView transactionTitleView, TextView reasonLabel, TextView reasonView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.transactionIconView = transactionIconView;
        this.reasonInput = reasonInput;
        this.reasonInputLabel = reasonInputLabel;
        this.transactionBalanceView = transactionBalanceView;
        this.transactionTitleView = transactionTitleView;
        this.reasonLabel = reasonLabel;
        this.reasonView = reasonView;
    }

    /**
     * Declared abstract so callers holding the base type can set the model; storing and rebinding
     * it is the subclass's job.
     */
    public abstract void setViewModel(@Nullable RequestRefundViewModel viewModel);
}
