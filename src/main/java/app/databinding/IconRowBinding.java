/*
 * Exposes a row with a title, a subtitle and two action slots, each made of an IconButton paired
 * with an ImageView. The friend request actions view model sits in the bindable item field. The
 * views are final and set once by the constructor, and subclasses read item to fill them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.friends.FriendRequestActionsViewModel;
import me.dravomex.design.button.IconButton;

public abstract class IconRowBinding extends ViewDataBinding {

    /**
     * The primary and secondary buttons share one type, so only argument order tells them apart;
     * swapped arguments still compile and swap the two actions.
     */
    @NonNull
    public final IconButton primaryButton;
    @NonNull
    public final ImageView primaryIcon;
    @NonNull
    public final IconButton secondaryButton;
    @NonNull
    public final ImageView secondaryIcon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @Bindable
    public FriendRequestActionsViewModel item;

    public IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,IconButton primaryButton
        ,ImageView primaryIcon
        ,IconButton secondaryButton
        ,ImageView secondaryIcon
        ,TextView titleView
        ,TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.primaryIcon = primaryIcon;
        this.secondaryButton = secondaryButton;
        this.secondaryIcon = secondaryIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;

    }
}
