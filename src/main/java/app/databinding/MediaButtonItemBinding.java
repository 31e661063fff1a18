/*
 * Abstract binding holder for a row with an icon, a badge, a title, a subtitle and an action
 * button, all supplied through a concrete subclass's constructor. The bindable item-model field
 * has no setter in this class, so subclasses or callers assign it directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.friends.FriendRequestListViewModel;
import me.dravomex.design.TextButton;

public abstract class MediaButtonItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextButton actionButton;

    @Bindable
    public FriendRequestListViewModel mItemModel;

    public MediaButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, ImageView badge, TextView titleText, TextView subtitleText,
        TextButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.badge = badge;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }

}
