/*
 * Holds the coin package card's views and the CoinPackageItemViewModel they show; a concrete
 * subclass locates the views, passes them to the constructor and sets mViewModel before its
 * bindings read it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.coin.ui.CoinPackageItemViewModel;

/**
 * Base of the coin package card binding (item_coin_package_grid): its views in the order the
 * generated constructor takes them, and the view model variable.
 */
public abstract class CoinItemBindingBase extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView alertImage;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final TextView discount;
    @NonNull
    public final TextView footer;
    @NonNull
    public final TextView perk;
    @NonNull
    public final TextView perkLabel;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ConstraintLayout vgHeader;
    @Bindable
    public CoinPackageItemViewModel mViewModel;

    public CoinItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            SimpleDraweeView alertImage, ImageView badge, TextView discount, TextView footer, TextView perk,
            TextView perkLabel, TextView price, TextView subtitle, ConstraintLayout vgHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertImage = alertImage;
        this.badge = badge;
        this.discount = discount;
        this.footer = footer;
        this.perk = perk;
        this.perkLabel = perkLabel;
        this.price = price;
        this.subtitle = subtitle;
        this.vgHeader = vgHeader;
    }
}
