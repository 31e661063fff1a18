/*
 * Abstract binding holder for a remove-ads screen, built from two constraint layouts, three
 * images, four text views and two nested bindings, one for subscription status and one for prices.
 * A concrete subclass passes every view through the constructor and implements setViewModel for
 * the bindable model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.ads.remove.RemoveAdsViewModel;

public abstract class RemoveAdsBinding3 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final SubscriptionStatusBinding subscriptionStatus;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final RecyclerListBinding priceBinding;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;

    @Bindable
    public RemoveAdsViewModel mViewModel;

    public RemoveAdsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ConstraintLayout contentLayout,
        SubscriptionStatusBinding subscriptionStatus, ImageView imageOne, ImageView imageTwo,
        ImageView imageThree, RecyclerListBinding priceBinding, TextView titleText,
        TextView descriptionText, TextView footerText, AppCompatTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.subscriptionStatus = subscriptionStatus;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.priceBinding = priceBinding;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.actionText = actionText;
    }

    public abstract void setViewModel(@Nullable RemoveAdsViewModel viewModel);

}
