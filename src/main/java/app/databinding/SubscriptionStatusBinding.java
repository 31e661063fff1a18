/*
 * Abstract binding holder for a subscription status block with an icon, a title and a subtitle;
 * subclasses implement setViewModel for the bindable status model. Other bindings embed it as a
 * nested binding, for instance the subscriptionStatus field of the remove-ads binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.subscription.SubscriptionStatusInfoViewModel;

public abstract class SubscriptionStatusBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    public SubscriptionStatusInfoViewModel mViewModel;

    public SubscriptionStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable SubscriptionStatusInfoViewModel viewModel);

}
