/*
 * Gives a subclass the included toolbar's binding and a slot for the last-messages view model; it
 * performs no binding itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.clan.list.UserLastMessagesViewModel;

/**
 * Binding of fragment_floating_window_user_last_messages: the toolbar include and the
 * UserLastMessagesViewModel variable.
 */
public abstract class UserLastMessagesLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding3 toolbarBinding;
    @Bindable
    @Nullable
    public UserLastMessagesViewModel viewModel;

    /**
     * toolbarBinding is the include's binding object, not a View; its root view is reached through
     * getRoot().
     */
    public UserLastMessagesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBinding3 toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
    }
}
