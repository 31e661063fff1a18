/*
 * Binds a raid coordinator members screen whose root includes a toolbar-style layout kept in
 * emptyState and a members layout kept in searchBar. The view model set through setVariable goes
 * to searchBar, and each full refresh gives emptyState a title built from a resource id. Both
 * includes are observed as local ids 0 and 1, but their changes only mark bindingFlags;
 * executeBindings always ends by running their pending bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.dravomex.raid.coordinator.member.RaidCoordinatorMembersViewModel;
import me.pokemate.R;
import app.icons.StringIds;
import app.observable.StringResolver;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class RaidCoordinatorMembersBinding2 extends RaidMembersBinding2 {

    /**
     * The toolbar-desc include fills slot 1 and the members layout fills slot 2; the constructor
     * passes them to the super call as RaidMembersBinding from slot 2 and ToolbarBinding3 from
     * slot 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        final String[] includedLayouts = new String[] {"view_bound_toolbar_desc", "fragment_raid_coordinator_members"};
        final int[] includedLayoutIds = new int[] {1, 2};
        final int[] layoutResources = new int[] {
            R.layout.view_bound_toolbar_desc,
                R.layout.fragment_raid_coordinator_members};
        sIncludes.setIncludes(0, includedLayouts, includedLayoutIds, layoutResources);
    }

    // dirty bits: 0x1 emptyState, 0x2 searchBar, 0x4 viewModel, 0x8 set by invalidateAll
    public long bindingFlags = -1L;

    public RaidCoordinatorMembersBinding2(@Nullable DataBindingComponent bc, @NonNull View root) {
        this(bc, root, mapBindings(bc, root, 3, sIncludes, null));
    }

    private RaidCoordinatorMembersBinding2(DataBindingComponent bc, View root, Object[] bindings) {
        // 2 local fields are observed, emptyState as 0 and searchBar as 1, matching the cases in
        // onFieldChange.
        super(bc, root, 2
                , (RaidMembersBinding) bindings[2]
                , (ToolbarBinding3) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.searchBar);
        setContainedBinding(this.emptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed: 0x8 also falls inside the 0xc mask, so a full refresh
            // re-pushes the view model as well as the title.
            bindingFlags = 0x8L;
        }
        emptyState.invalidateAll();
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (bindingFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 62 is accepted. Example: a new model sets 0x4, so on the next pass 0x4 & 0xc is
        // non-zero and searchBar gets it, while 0x4 & 0x8 is zero and the title is left alone.
        if (62 == variableId) {
            this.viewModel = (RaidCoordinatorMembersViewModel) variable;
            synchronized(this) {
                bindingFlags |= 0x4L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyState((ToolbarBinding3) object, fieldId);
            case 1 :
                return onChangeSearchBar((RaidMembersBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyState(ToolbarBinding3 EmptyState, int fieldId) {
        // No step in executeBindings tests 0x1 or 0x2, so an include change only keeps
        // hasPendingBindings true until executeBindingsOn runs that include.
        if (fieldId == 0) {
            synchronized(this) {
                    bindingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchBar(RaidMembersBinding SearchBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    bindingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so bits set while this pass runs are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = bindingFlags;
            bindingFlags = 0;
        }
        ResourceStringDesc emptyStateTitle = null;
        RaidCoordinatorMembersViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x8L) != 0) {
                // The title stays a ResourceStringDesc and is not turned into text here;
                // emptyState receives the description itself.
                emptyStateTitle = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getRaidCoordinatorMembersTitle());
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.searchBar.setMembersViewModel(viewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.emptyState.setViewModel(emptyStateTitle);
        }
        executeBindingsOn(emptyState);
        executeBindingsOn(searchBar);
    }
}
