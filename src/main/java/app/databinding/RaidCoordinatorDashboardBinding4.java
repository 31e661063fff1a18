/*
 * Binds a raid coordinator dashboard screen, a root with three included layouts (a toolbar, a left
 * menu and a dashboard fragment), to a RaidCoordinatorViewModel under variable id 12 and a
 * RaidCoordinatorDashboardViewModel under id 17. Each pass hands the coordinator's observed
 * snackbar text to emptyState, the dashboard view model to buttonBar and the coordinator view
 * model to footer, then runs those three contained bindings. dirtyFlags, guarded by
 * synchronized(this), records which inputs changed, so a child is updated only when its own input
 * changes or on a full invalidate.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import me.dravomex.raid.coordinator.RaidCoordinatorViewModel;
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardViewModel;
import me.pokemate.R;

public class RaidCoordinatorDashboardBinding4 extends RaidCoordinatorBinding5 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Bits: 0b0000001 toolbar, 0b0000010 snackbar text, 0b0000100 buttonBar, 0b0001000 footer,
     * 0b0010000 coordinator view model set, 0b0100000 dashboard view model set, 0b1000000 full
     * invalidate.
     */
    public long dirtyFlags = -1L;

    static {
        // Under root slot 0 the three layouts become child bindings in slots 1, 2 and 3; the size
        // 4 matches mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"view_bound_toolbar_desc", "view_raid_coordinator_left_menu", "fragment_raid_coordinator_dashboard"}, new int[]{1, 2, 3}, new int[]{R.layout.view_bound_toolbar_desc,
                R.layout.view_raid_coordinator_left_menu, R.layout.fragment_raid_coordinator_dashboard});
    }


    public RaidCoordinatorDashboardBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, null));
    }

    private RaidCoordinatorDashboardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local fields, matching the four ids routed in onFieldChange.
        super(bindingComponent, root, 4, (ToolbarBinding3) bindings[1], (RaidCoordinatorDashboardBinding2) bindings[3], (ViewRaidCoordinatorLeftMenuBinding) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(emptyState);
        setContainedBinding(buttonBar);
        setContainedBinding(footer);
        setRootTag(root);
        // Sets bit 0b1000000, which is in all three masks, so the first pass binds every child.
        invalidateAll();
    }

    // Only the parts whose dirty bits are set get rebound.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RaidCoordinatorViewModel raidCoordinatorViewModel = this.coordinatorViewModel;
        RaidCoordinatorDashboardViewModel raidCoordinatorDashboardViewModel = this.dashboardViewModel;
        dev.icerock.moko.resources.desc.StringDesc dashboardViewModelSnackbarTextValue = null;
        // Hits on a full invalidate, a new coordinator view model or a snackbar change. Example: a
        // new snackbar text gives 0b0000010; this mask passes while 0b1100000 and 0b1010000 give
        // 0, so only emptyState is updated.
        long snackbarFlag = 0b1010010 & dirtyFlags;
        if (snackbarFlag != 0) {
            final dev.icerock.moko.mvvm.livedata.MutableLiveData snackbarTextObservableData = (raidCoordinatorViewModel != null) ? raidCoordinatorViewModel.getSnackbarText() : null;
            final MutableLiveData snackbarTextLiveData = (snackbarTextObservableData != null) ? snackbarTextObservableData.ld() : null;
            // Local field 1 now observes the current snackbar LiveData; a null source unregisters
            // it.
            updateLiveDataRegistration(1, snackbarTextLiveData);
            if (snackbarTextLiveData != null) {
                dashboardViewModelSnackbarTextValue = (dev.icerock.moko.resources.desc.StringDesc) snackbarTextLiveData.getValue();
            }
        }
        long dashboardFlag = 0b1100000 & dirtyFlags;
        if (snackbarFlag != 0) {
            // The value is null when the coordinator view model or its snackbar LiveData is null.
            emptyState.setViewModel(dashboardViewModelSnackbarTextValue);
        }
        if (dashboardFlag != 0) {
            // Only a new dashboard view model or a full invalidate reaches buttonBar.
            buttonBar.setViewModel(raidCoordinatorDashboardViewModel);
        }
        if ((dirtyFlags & 0b1010000) != 0) {
            // footer follows the coordinator view model but not its snackbar text.
            footer.setViewModel(raidCoordinatorViewModel);
        }
        // Children run after receiving their new inputs.
        ViewDataBinding.executeBindingsOn(emptyState);
        ViewDataBinding.executeBindingsOn(footer);
        ViewDataBinding.executeBindingsOn(buttonBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (buttonBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; the three children are also invalidated so their own passes
            // redo everything.
            dirtyFlags = 0b1000000L;
        }
        emptyState.invalidateAll();
        footer.invalidateAll();
        buttonBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 12 and 17 are accepted; any other returns false.
        if (12 == variableId) {
            this.coordinatorViewModel = (RaidCoordinatorViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0b10000L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        } else {
            if (17 != variableId) {
                return false;
            }
            // Routed through the setter so id 17 and direct calls set the same bit.
            setDashboardViewModel((RaidCoordinatorDashboardViewModel) variable);
        }
        return true;
    }

    @Override
    public void setDashboardViewModel(@Nullable RaidCoordinatorDashboardViewModel dashboardViewModel) {
        this.dashboardViewModel = dashboardViewModel;
        synchronized (this) {
            // Only the buttonBar mask 0b1100000 tests this bit.
            dirtyFlags |= 0b100000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to the three contained bindings so their observers follow the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        buttonBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids: 0 toolbar, 1 snackbar text, 2 buttonBar, 3 footer.
        switch (localFieldId) {
            case 3:
                return onChangeFooter((RaidCoordinatorBinding) object, fieldId);
            case 2:
                return onChangeButtonBar((RaidCoordinatorBinding2) object, fieldId);
            case 1:
                return onChangeCoordinatorViewModelSnackbarText((LiveData<dev.icerock.moko.resources.desc.StringDesc>) object, fieldId);
            case 0:
                return onChangeToolbar((ToolbarBinding3) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding3 ToolbarBinding3, int fieldId) {
        // Only fieldId 0 marks dirty. No mask in executeBindings tests 0b0000001, so this just
        // makes the binding pending.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b0001L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCoordinatorViewModelSnackbarText(LiveData<dev.icerock.moko.resources.desc.StringDesc> SnackbarText, int fieldId) {
        // Bit 0b0000010 feeds the snackbar mask, so the new text reaches emptyState on the next
        // pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b0010L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButtonBar(RaidCoordinatorBinding2 ButtonBar, int fieldId) {
        // No mask tests 0b0000100, so the bit only schedules a pass that runs the child bindings.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b0100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooter(RaidCoordinatorBinding Footer, int fieldId) {
        // As with buttonBar, 0b0001000 only schedules a pass that runs the child bindings.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b1000L;
            }
            return true;
        }
        return false;
    }
}
