/*
 * Holds a channel message row's three icons and four texts as final fields fixed at construction,
 * plus a public bindable message model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.clan.channel.ChannelMessageViewModel;

/**
 * Binding of item_channel_message_incoming: a message row bound to a ChannelMessageViewModel.
 */
public abstract class ChannelMessageBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView editedIcon;
    @NonNull
    public final ImageView retryIcon;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView senderNameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView translationText;
    /**
     * Named model rather than viewModel as in most sibling bindings. Code that reads or writes it
     * must use this name, and no setter is declared here.
     */
    @Bindable
    public ChannelMessageViewModel model;

    /**
     * Parameter order differs from field order: retryIcon comes first, and the texts run time,
     * sender, message, translation. Arguments must follow this list.
     */
    public ChannelMessageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView retryIcon, ImageView avatarImage, ImageView editedIcon, TextView timeText,
            TextView senderNameText, TextView messageText, TextView translationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.editedIcon = editedIcon;
        this.retryIcon = retryIcon;
        this.messageText = messageText;
        this.senderNameText = senderNameText;
        this.timeText = timeText;
        this.translationText = translationText;
    }
}
