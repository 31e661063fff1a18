/*
 * Declares the views of a joined room row and the bindable view model field that a concrete
 * subclass fills through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.conversation.raidroomlist.JoinedBrideNorItemViewModel;

/**
 * Binding of item_joined_raid_room: a joined raid room row bound to a JoinedBrideNorItemViewModel.
 */
public abstract class JoinedBrideNorItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @Bindable
    public JoinedBrideNorItemViewModel mViewModel;

    /**
     * Parameters come as icon, title, subtitle, status, an order that differs from the field
     * declarations, so callers must follow this parameter list.
     */
    public JoinedBrideNorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView, TextView titleView, TextView subtitleView, TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.statusView = statusView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * Marked nullable, so implementations must cope with clearing the view model.
     */
    public abstract void setViewModel(@Nullable JoinedBrideNorItemViewModel viewModel);
}
