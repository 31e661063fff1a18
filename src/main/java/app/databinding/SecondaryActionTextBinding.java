/*
 * Abstract data binding for a row with a SecondaryButton, an icon, a title and a subtitle. A
 * generated subclass fills these from a CoinPackageItemViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.coin.ui.CoinPackageItemViewModel;

import me.dravomex.design.SecondaryButton;

public abstract class SecondaryActionTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final SecondaryButton secondaryButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    public CoinPackageItemViewModel mViewModel;

    /**
     * The title comes before the subtitle in the parameters but after it in the assignments. Each
     * field still takes the argument of the same name, so the order of assignment has no effect.
     */
    public SecondaryActionTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SecondaryButton secondaryButton
        , ImageView iconView
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
