/*
 * Abstract data binding for a benefit item with an icon, a title and a subtitle, bound from a
 * SubscriptionBenefitItemViewModel that a generated subclass reads.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.subscription.packets.SubscriptionBenefitItemViewModel;

public abstract class SubscriptionBenefitItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    public SubscriptionBenefitItemViewModel mViewModel;

    /**
     * Assigns each view argument to its same-named field. Title and subtitle are taken in that
     * order, and since both are TextViews the compiler cannot catch a swapped call.
     */
    public SubscriptionBenefitItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
