/*
 * Binds a PvP history layout made of two included layouts: a toolbar binding and a stateful-data
 * binding kept in mboundView3. setVariable and the toolbar's change callback each OR a bit into
 * bindingFlags under the lock and ask for a rebind. executeBindings then snapshots and clears
 * those bits and pushes only the values whose bits are set. A full refresh sets the toolbar title
 * from a string resource and hands the view model on, after which both included bindings run their
 * own pending work.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.dravomex.battle.history.PvpHistoryViewModel;
import me.pokemate.R;
import app.observable.StringResolver;
import app.icons.StringIds;

public class PvpHistoryBinding2 extends PvpHistoryBinding {

    /**
     * Both included layouts sit in the root at binding slots 1 and 2, which the private
     * constructor casts to the toolbar and stateful-data bindings; slot 0 is the root itself,
     * giving 3 slots in all.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        final String[] includedLayouts = new String[] {"view_bound_toolbar", "view_stateful_data_with_banner"};
        final int[] includedLayoutIds = new int[] {1, 2};
        final int[] layoutResources = new int[] {
            R.layout.view_bound_toolbar,
                R.layout.view_stateful_data_with_banner};
        sIncludes.setIncludes(0, includedLayouts, includedLayoutIds, layoutResources);
    }

    // dirty bits: 0x1 toolbar, 0x2 viewModel, 0x4 set by invalidateAll
    public long bindingFlags = -1L;
    @Nullable
    public final StatefulDataBinding mboundView3;

    public PvpHistoryBinding2(@Nullable DataBindingComponent bc, @NonNull View root) {
        this(bc, root, mapBindings(bc, root, 3, sIncludes, null));
    }

    private PvpHistoryBinding2(DataBindingComponent bc, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields: only the toolbar, as local id 0, which
        // is the one case onFieldChange handles.
        super(bc, root, 1
                , (ToolbarBinding) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (StatefulDataBinding) bindings[2];
        setContainedBinding(this.mboundView3);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, because 0x4 alone re-sets the title and, through the 0x6
            // mask, re-pushes the view model, so earlier partial bits add nothing.
            bindingFlags = 0x4L;
        }
        toolbar.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (bindingFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 62 is accepted; other ids return false and leave the flags untouched. Example: a
        // new view model sets 0x2, so on the next pass 0x2 & 0x6 is non-zero and it is pushed to
        // mboundView3, while 0x2 & 0x4 is zero and the title is left alone.
        if (62 == variableId) {
            this.viewModel = (PvpHistoryViewModel) variable;
            synchronized(this) {
                bindingFlags |= 0x2L;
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
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // No masked step in executeBindings reads 0x1, so a toolbar change only keeps
        // hasPendingBindings true until the next pass, where executeBindingsOn(toolbar) does the
        // toolbar's own work.
        if (fieldId == 0) {
            synchronized(this) {
                    bindingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so bits set while this pass runs are kept for the
            // next one.
            dirtyFlags = bindingFlags;
            bindingFlags = 0;
        }
        java.lang.String toolbarTitle = null;
        PvpHistoryViewModel viewModel = this.viewModel;

        if (((dirtyFlags & 0x6L) == 0) || (viewModel == null)) {
            viewModel = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Resolved against the root view's context on a full refresh only; between
                // refreshes the toolbar keeps its last title.
                toolbarTitle = StringResolver.resource(StringIds.INSTANCE.getPvpHistoryTitle()).toString(getRoot().getContext());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView3.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbar.setTitle(toolbarTitle);
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView3);
    }
}
