/*
 * Binding holder for a trader list screen built from three included bindings: a selectable-count
 * header bar, a list header and an empty state. It also has a bindable trader list view model that
 * starts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.negotiation.offer.TraderListViewModel;

public abstract class TraderListBinding extends ViewDataBinding {
    @NonNull
    public final SelectableCountBinding headerBar;

    @NonNull
    public final StatefulDataBinding listHeader;

    @NonNull
    public final ToolbarBinding3 emptyState;

    @Bindable
    public TraderListViewModel viewModel;

    /**
     * Arguments follow field order: header bar, list header, empty state.
     */
    public TraderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                SelectableCountBinding headerBar, StatefulDataBinding listHeader, ToolbarBinding3 emptyState
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBar = headerBar;
        this.listHeader = listHeader;
        this.emptyState = emptyState;
    }
}
