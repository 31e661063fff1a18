/*
 * Abstract data binding for a row with an icon, a badge, a title, a subtitle and a
 * SecondaryButton. A generated subclass binds these from a ProfileItemSelectViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.ProfileItemSelectViewModel;

import me.dravomex.design.SecondaryButton;

public abstract class SecondaryActionBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final SecondaryButton secondaryButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    public ProfileItemSelectViewModel mViewModel;

    /**
     * The button comes first and the badge third among the arguments, while the fields list the
     * badge first. Each field is assigned by name, so the subclass must follow this parameter
     * order, above all for the two ImageViews and the two TextViews.
     */
    public SecondaryActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SecondaryButton secondaryButton
        , ImageView iconView
        , ImageView badgeView
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeView = badgeView;
        this.iconView = iconView;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
