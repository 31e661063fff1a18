/*
 * Holds the subscription details screen's header, a nested ToolbarPickerBinding, and a divider
 * view, both fixed at construction, with the details view model in a bindable field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.subscription.details.SubscriptionDetailsViewModel;

public abstract class SubscriptionDetailsBinding3 extends ViewDataBinding {

    /**
     * A nested binding, so the header's own views are reached through its fields.
     */
    @NonNull
    public final ToolbarPickerBinding header;
    @NonNull
    public final View divider;
    @Bindable
    public SubscriptionDetailsViewModel viewModel;

    public SubscriptionDetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount
        ,ToolbarPickerBinding header
        ,View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.divider = divider;

    }
}
