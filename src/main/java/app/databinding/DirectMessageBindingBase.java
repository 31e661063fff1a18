/*
 * Holds the direct-message screen's views, three of them as the bindings of included layouts, and
 * the ConversationViewModel they show; a concrete subclass passes the views and nested bindings to
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.dravomex.conversation.directmessage.ConversationViewModel;

/**
 * Binding of fragment_conversation, the direct-message screen: its toolbar, PvP opponent header
 * and stateful message list (included layouts), the message input and the send button.
 */
public abstract class DirectMessageBindingBase extends ViewDataBinding {
    /**
     * The header's own binding, typed to ConversationBindingBase, so its setViewModel can receive
     * this screen's ConversationViewModel.
     */
    @NonNull
    public final ConversationBindingBase conversationHeader;
    @NonNull
    public final TextInputEditText messageInput;
    @NonNull
    public final ImageView sendButton;
    @NonNull
    public final StatefulDataBinding statefulData;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextInputLayout messageInputLayout;
    @NonNull
    public final View vgAdContainer;
    @Bindable
    public ConversationViewModel viewModel;

    /**
     * Stores the views and nested bindings as received; the superclass keeps the binding
     * component, the root and the observable slot count.
     */
    public DirectMessageBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConversationBindingBase conversationHeader, TextInputEditText messageInput, ImageView sendButton,
            StatefulDataBinding statefulData, ToolbarBinding toolbar, TextInputLayout messageInputLayout,
            View vgAdContainer) {
        super(bindingComponent, root, localFieldCount);
        this.conversationHeader = conversationHeader;
        this.messageInput = messageInput;
        this.sendButton = sendButton;
        this.statefulData = statefulData;
        this.toolbar = toolbar;
        this.messageInputLayout = messageInputLayout;
        this.vgAdContainer = vgAdContainer;
    }
}
