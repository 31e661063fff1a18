/*
 * Binding holder for a raid members screen with an included search bar binding, an included
 * empty-state binding and a bindable members view model that starts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.raid.coordinator.member.RaidCoordinatorMembersViewModel;

public abstract class RaidMembersBinding2 extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding3 emptyState;

    @NonNull
    public final RaidMembersBinding searchBar;

    @Bindable
    public RaidCoordinatorMembersViewModel viewModel;

    /**
     * The search bar comes before the empty state in the arguments, the reverse of the field
     * order.
     */
    public RaidMembersBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  RaidMembersBinding searchBar, ToolbarBinding3 emptyState
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchBar = searchBar;
        this.emptyState = emptyState;
    }
}
