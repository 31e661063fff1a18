/*
 * Holds the views of a conversation list screen: an included StatefulDataBinding for the list and
 * a placeholder view. It also holds a bindable view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.conversation.directmessagelist.ConversationListViewModel;

public abstract class ConversationListBinding extends ViewDataBinding {

    @NonNull
    public final StatefulDataBinding listContainer;

    @NonNull
    public final View placeholderView;

    @Bindable
    public ConversationListViewModel viewModel;

    /**
     * The third argument is ViewDataBinding's count of observed local fields, passed through
     * unchanged.
     */
    public ConversationListBinding(Object obj, View view, int i, StatefulDataBinding statefulDataBinding, View view2) {
        super(obj, view, i);
        this.listContainer = statefulDataBinding;
        this.placeholderView = view2;
    }
}
