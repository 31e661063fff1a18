/*
 * Holds the blocked users screen's views for data binding. It keeps a nested toolbar binding,
 * fixed at construction, and a bindable view model that subclasses apply to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.block.BlockedUsersViewModel;

public abstract class BlockedUsersBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding appBar;
    /**
     * Public and not final, so it can be reassigned at any time; nothing in this class reacts to a
     * new value.
     */
    @Bindable
    public BlockedUsersViewModel viewModel;

    public BlockedUsersBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ToolbarBinding appBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;

    }
}
