/*
 * Abstract base binding for a gym member row. The concrete binding passes the action button, four
 * image views and two texts to the constructor, which keeps them in final fields. The bindable
 * GymMemberViewModel sits in the public mViewModel field, and no setter is declared in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.torbetec.nav.GymMemberViewModel;
import me.dravomex.design.button.IconButton;

/**
 * Binding of item_gym_member: one gym member row bound to a GymMemberViewModel.
 */
public abstract class GymMemberItemBindingBase extends ViewDataBinding {
    @NonNull
    public final IconButton actionButton;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView detailsIcon;
    @NonNull
    public final ImageView verifiedIcon;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView nameText;
    /**
     * Public and without a setter here, so a direct write bypasses any dirty-flag marking or
     * rebind a subclass performs in its own setter.
     */
    @Bindable
    public GymMemberViewModel mViewModel;

    /**
     * The views are taken by position, so the subclass's argument order must match this parameter
     * list exactly.
     */
    public GymMemberItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            IconButton actionButton, ImageView badgeIcon, ImageView avatarImage, ImageView detailsIcon,
            ImageView verifiedIcon, TextView badgeText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.badgeIcon = badgeIcon;
        this.avatarImage = avatarImage;
        this.detailsIcon = detailsIcon;
        this.verifiedIcon = verifiedIcon;
        this.badgeText = badgeText;
        this.nameText = nameText;
    }
}
