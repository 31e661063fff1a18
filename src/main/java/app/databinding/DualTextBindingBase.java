/*
 * Holds the two texts of a system message line and the ChannelMessageViewModel they show; a
 * subclass passes the views to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.clan.channel.ChannelMessageViewModel;

/**
 * Binding of item_channel_message_system: two texts bound to a ChannelMessageViewModel.
 */
public abstract class DualTextBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView textBottom;
    @NonNull
    public final TextView textTop;
    @Bindable
    public ChannelMessageViewModel viewModel;

    public DualTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textBottom, TextView textTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textBottom = textBottom;
        this.textTop = textTop;
    }
}
