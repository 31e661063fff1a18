package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of view_conversation_content, the message list of the chat screens (direct messages,
 * raid rooms, clan and gym channels). It has no variables.
 */
/** The same shape as EmptyListBinding (one bound list), which the dashboard chat reads it as. */
public abstract class ViewConversationContentBinding extends EmptyListBinding {

    public ViewConversationContentBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount, recyclerView);
    }
}
