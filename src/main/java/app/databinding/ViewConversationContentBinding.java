package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of view_conversation_content, the message list of the chat screens (direct messages,
 * raid rooms, clan and gym channels). It has no variables.
 */
public abstract class ViewConversationContentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public ViewConversationContentBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
