/*
 * Holds a room member row's views (five icons and three texts) as final fields fixed at
 * construction, with a public bindable member-state model that subclasses apply through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.raid2.BrideNorMemberState;

/**
 * Base of item_raid_room_member (BrideNorMemberBinding binds it): the member's avatar, title,
 * subtitle and distance, the featured and leader icons, and the menu and action buttons, bound to
 * a BrideNorMemberState.
 */
public abstract class BrideNorBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView menuButton;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final ImageView userAvatar;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final ImageView promoteIcon;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView distanceView;
    @NonNull
    public final TextView titleView;

    /**
     * Typed as a state object, public and mutable, so it can be replaced directly without calling
     * setViewModel.
     */
    @Bindable
    public BrideNorMemberState viewModel;

    /**
     * Eight views in positional order, five ImageViews first and three TextViews after. Same-typed
     * arguments are not checked against their role, so the order must match this list.
     */
    protected BrideNorBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView menuButton, ImageView actionIcon, ImageView userAvatar, ImageView statusIcon,
            ImageView promoteIcon, TextView subtitleView, TextView distanceView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.menuButton = menuButton;
        this.actionIcon = actionIcon;
        this.userAvatar = userAvatar;
        this.statusIcon = statusIcon;
        this.promoteIcon = promoteIcon;
        this.subtitleView = subtitleView;
        this.distanceView = distanceView;
        this.titleView = titleView;
    }

    /**
     * Accepts null; what the row shows then is up to the subclass.
     */
    public abstract void setViewModel(@Nullable BrideNorMemberState viewModel);
}
