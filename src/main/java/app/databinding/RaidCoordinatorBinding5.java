/*
 * Binding holder for a raid coordinator screen made of three included bindings: an empty state, a
 * button bar and a footer. It has two bindable view models, one for the coordinator and one for
 * its dashboard, both starting null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.raid.coordinator.RaidCoordinatorViewModel;
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardViewModel;

public abstract class RaidCoordinatorBinding5 extends ViewDataBinding {
    @NonNull
    public final ViewRaidCoordinatorLeftMenuBinding footer;

    @NonNull
    public final RaidCoordinatorDashboardBinding2 buttonBar;

    @NonNull
    public final ToolbarBinding3 emptyState;

    @Bindable
    public RaidCoordinatorDashboardViewModel dashboardViewModel;

    @Bindable
    public RaidCoordinatorViewModel coordinatorViewModel;

    /**
     * Arguments arrive as empty state, button bar, footer, which is the reverse of the field
     * order.
     */
    public RaidCoordinatorBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                                      ToolbarBinding3 emptyState, RaidCoordinatorDashboardBinding2 buttonBar, ViewRaidCoordinatorLeftMenuBinding footer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
        this.buttonBar = buttonBar;
        this.footer = footer;
    }

    /**
     * Subclasses decide how a dashboard view model is stored and bound. The coordinator view model
     * has no setter declared here.
     */
    public abstract void setDashboardViewModel(@Nullable RaidCoordinatorDashboardViewModel ViewModel);
}
