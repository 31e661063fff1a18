/*
 * Abstract base binding for a friend row. The concrete binding passes the row's seven views to the
 * constructor, which keeps them in final fields, and it binds a FriendViewModel through the
 * protected bindable viewModel field. No setter is declared here, so writing the model and
 * rebinding are left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import friend.view.FriendViewModel;

/**
 * Abstract binding of item_friend: avatar, subscriber badge, name, indicator, label and action icon.
 */
public abstract class FriendItemDataBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final ImageView labelIcon;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final ImageView indicatorIcon;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView nameText;

    /**
     * Protected, so it is written directly only by subclasses or by code in this package.
     */
    @Bindable
    protected FriendViewModel viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observed fields the
     * subclass may register.
     */
    protected FriendItemDataBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView actionIcon, ImageView labelIcon, ImageView avatarImage, ImageView badgeIcon,
            ImageView indicatorIcon, TextView labelText, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.actionIcon = actionIcon;
        this.labelIcon = labelIcon;
        this.avatarImage = avatarImage;
        this.badgeIcon = badgeIcon;
        this.indicatorIcon = indicatorIcon;
        this.labelText = labelText;
        this.nameText = nameText;
    }
}
