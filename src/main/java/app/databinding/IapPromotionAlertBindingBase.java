/*
 * Abstract base binding for the IAP promotion dialog. The concrete binding passes the close
 * button, logo, icon, three labels, badge container and price group to the constructor, which
 * holds them as final fields. The IapPromotionAlertViewModel lives in the public bindable
 * mViewModel field and is read back through getViewModel. This class declares no setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import me.dravomex.alert.promotion.IapPromotionAlertViewModel;

/**
 * Base of the IAP promotion alert binding (dialog_iap_promotion): the views its concrete binding
 * passes up, in that order, and the view model variable.
 */
public abstract class IapPromotionAlertBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    /**
     * SimpleDraweeView is Fresco's image view, so the logo is loaded through Fresco rather than
     * through a plain ImageView.
     */
    @NonNull
    public final SimpleDraweeView logoImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final TextView descriptionLabel;
    @NonNull
    public final ConstraintLayout badgeContainer;
    @NonNull
    public final LinearLayout vgPrice;
    @Bindable
    public IapPromotionAlertViewModel mViewModel;

    /**
     * The views are taken positionally. With three TextViews in a row, a swapped title, subtitle
     * or description compiles unnoticed.
     */
    public IapPromotionAlertBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView closeButton, SimpleDraweeView logoImage, ImageView iconImage, TextView titleLabel,
            TextView subtitleLabel, TextView descriptionLabel, ConstraintLayout badgeContainer, LinearLayout vgPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.descriptionLabel = descriptionLabel;
        this.badgeContainer = badgeContainer;
        this.vgPrice = vgPrice;
    }

    /**
     * Returns the field as it is, which is null until something assigns it.
     */
    @Nullable
    public IapPromotionAlertViewModel getViewModel() {
        return mViewModel;
    }
}
