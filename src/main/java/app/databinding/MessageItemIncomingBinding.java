/*
 * Holds the eight views of an incoming message row, including separate frames for the original and
 * translated text, plus a public bindable view model field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.conversation.directmessage.MessageItemViewModel;

/**
 * Binding of item_message_incoming, a received direct message with its translation, bound to a
 * MessageItemViewModel (item_message_outgoing has the smaller MessageItemBinding).
 */
public abstract class MessageItemIncomingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivTranslate;
    @NonNull
    public final ImageView ivTranslationIndicator;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTimestamp;
    @NonNull
    public final TextView tvTranslatedMessage;
    @NonNull
    public final FrameLayout vgMessageContent;
    @NonNull
    public final FrameLayout vgTranslatedMessageContent;
    /**
     * Public and bindable, and this class declares no setter, so assigning the field directly does
     * not by itself schedule a rebind.
     */
    @Bindable
    public MessageItemViewModel mViewModel;

    /**
     * Each view argument goes to the final field of the same name, in the same order as the fields
     * are declared.
     */
    public MessageItemIncomingBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivAvatar,
            ImageView ivTranslate, ImageView ivTranslationIndicator, TextView tvMessage, TextView tvTimestamp,
            TextView tvTranslatedMessage, FrameLayout vgMessageContent, FrameLayout vgTranslatedMessageContent) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivTranslate = ivTranslate;
        this.ivTranslationIndicator = ivTranslationIndicator;
        this.tvMessage = tvMessage;
        this.tvTimestamp = tvTimestamp;
        this.tvTranslatedMessage = tvTranslatedMessage;
        this.vgMessageContent = vgMessageContent;
        this.vgTranslatedMessageContent = vgTranslatedMessageContent;
    }
}
