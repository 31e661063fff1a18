/*
 * Holds an incoming room message row's views as final fields, plus a public bindable message view
 * model. The message text and the translated text each sit in their own FrameLayout, so either
 * block can be shown or hidden as a whole.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.conversation.bridenor.BrideNorMessageItemViewModel;

/**
 * Binding of item_raid_room_message_incoming: a room chat message row bound to a
 * BrideNorMessageItemViewModel.
 */
public abstract class BrideNorMessageItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ImageView dismissIcon;
    @NonNull
    public final ImageView translateIcon;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView timestampView;
    @NonNull
    public final TextView translatedContentView;
    @NonNull
    public final FrameLayout vgMessageContent;
    @NonNull
    public final FrameLayout vgTranslatedMessageContent;
    /**
     * Public and mutable, with no setter declared in this class.
     */
    @Bindable
    public BrideNorMessageItemViewModel viewModel;

    /**
     * Parameter order differs from field order: dismissIcon comes before avatarView, and subtitle
     * and timestamp come before content. Callers must follow this list, not the field
     * declarations.
     */
    public BrideNorMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView dismissIcon, ImageView avatarView, ImageView translateIcon, TextView subtitleView,
            TextView timestampView, TextView contentView, TextView translatedContentView,
            FrameLayout vgMessageContent, FrameLayout vgTranslatedMessageContent) {
        // The fields are assigned by name, so their declaration order does not matter here.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.dismissIcon = dismissIcon;
        this.translateIcon = translateIcon;
        this.contentView = contentView;
        this.subtitleView = subtitleView;
        this.timestampView = timestampView;
        this.translatedContentView = translatedContentView;
        this.vgMessageContent = vgMessageContent;
        this.vgTranslatedMessageContent = vgTranslatedMessageContent;
    }
}
