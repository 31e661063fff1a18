package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.coin.history.RequestRefundViewModel;

/**
 * Base of the refund request content binding (fragment_request_refund_content): it holds no views
 * of its own, only the view model variable.
 */
public abstract class RequestRefundBindingBase extends ViewDataBinding {
    @Bindable
    public RequestRefundViewModel viewModel;

    public RequestRefundBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
