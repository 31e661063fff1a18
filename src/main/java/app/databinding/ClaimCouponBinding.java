/*
 * Exposes the coupon claim screen's views as typed fields. These are a claim button, a progress
 * indicator, an included code-input binding, a Material text input layout, and message and title
 * text views, alongside a bindable view model. The constructor hands the root and field count to
 * ViewDataBinding and stores each reference once.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.coupon.claim.ClaimCouponViewModel;
import me.dravomex.design.PrimaryButton;

public abstract class ClaimCouponBinding extends ViewDataBinding {
    @NonNull
    public final PrimaryButton claimButton;
    @NonNull
    public final ProgressBar progressIndicator;
    @NonNull
    public final ToolbarBinding3 codeInputLayoutView;
    /**
     * The Material input layout wraps an edit field and is where hint and error text are shown,
     * separate from the included binding above.
     */
    @NonNull
    public final TextInputLayout couponInputLayout;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView titleView;
    @Bindable
    public ClaimCouponViewModel viewModel;

    public ClaimCouponBinding(Object bindingComponent, View root, int fieldCount,
            PrimaryButton claimButton, ProgressBar progressIndicator, ToolbarBinding3 codeInputLayoutView, TextInputLayout couponInputLayout, TextView messageView, TextView titleView) {
        super(bindingComponent, root, fieldCount);
        this.claimButton = claimButton;
        this.progressIndicator = progressIndicator;
        this.codeInputLayoutView = codeInputLayoutView;
        this.couponInputLayout = couponInputLayout;
        this.messageView = messageView;
        this.titleView = titleView;
    }
}
