/*
 * Binds the trader list screen from three includes: a toolbar-style layout, a zone filter header
 * and a stateful-data layout. On a full refresh, fixed texts go to two of the includes and the
 * header bar is enabled. When the view model changes, listHeader receives it and the header bar
 * root's visibility follows whether the current app equals the App constant compared in
 * executeBindings. Each include is observed under its own local id, but those changes only set
 * bindingFlags bits; executeBindings ends by running all three includes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.listeners2.ViewBindingAdaptersKt;
import app.core2.AppState;
import me.dravomex.app.App;
import me.dravomex.negotiation.offer.TraderListViewModel;
import me.pokemate.R;
import app.observable.StringResolver;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class TraderListBinding2 extends TraderListBinding {

    /**
     * Slots 1 to 3 hold the toolbar-desc, zone filter header and stateful-data includes. The
     * constructor passes slot 2 as SelectableCountBinding, slot 3 as StatefulDataBinding and slot
     * 1 as ToolbarBinding3.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        final String[] includedLayouts = new String[] {"view_bound_toolbar_desc", "view_zone_filter_header", "view_stateful_data_with_banner"};
        final int[] includedLayoutIds = new int[] {1, 2, 3};
        final int[] layoutResources = new int[] {
            R.layout.view_bound_toolbar_desc,
                R.layout.view_zone_filter_header,
                R.layout.view_stateful_data_with_banner};
        sIncludes.setIncludes(0, includedLayouts, includedLayoutIds, layoutResources);
    }

    // dirty bits: 0x1 emptyState, 0x2 headerBar, 0x4 listHeader, 0x8 viewModel, 0x10 set by invalidateAll
    public long bindingFlags = -1L;

    public TraderListBinding2(@Nullable DataBindingComponent bc, @NonNull View root) {
        this(bc, root, mapBindings(bc, root, 4, sIncludes, null));
    }

    private TraderListBinding2(DataBindingComponent bc, View root, Object[] bindings) {
        // 3 local fields are observed: emptyState as 0, headerBar as 1 and listHeader as 2,
        // matching the casts in onFieldChange.
        super(bc, root, 3
                , (SelectableCountBinding) bindings[2]
                , (StatefulDataBinding) bindings[3]
                , (ToolbarBinding3) bindings[1]
        );
        setContainedBinding(this.emptyState);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.headerBar);
        setContainedBinding(this.listHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed: 0x10 falls inside the 0x18 mask, so a full refresh also
            // re-evaluates the app check and re-pushes the model.
            bindingFlags = 0x10L;
        }
        listHeader.invalidateAll();
        emptyState.invalidateAll();
        headerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (bindingFlags != 0) {
                return true;
            }
        }
        if (listHeader.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 62 is accepted. Example: a new model sets 0x8, so on the next pass 0x8 & 0x18
        // re-checks the current app and passes the model to listHeader, while the fixed texts,
        // guarded by 0x10, are left alone.
        if (62 == variableId) {
            this.viewModel = (TraderListViewModel) variable;
            synchronized(this) {
                bindingFlags |= 0x8L;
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
        listHeader.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        headerBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Include changes set bits 0x1, 0x2 and 0x4, which no step in executeBindings tests. They
        // only keep hasPendingBindings true until executeBindingsOn runs the includes.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyState((SelectableCountBinding) object, fieldId);
            case 1 :
                return onChangeHeaderBar((StatefulDataBinding) object, fieldId);
            case 2 :
                return onChangeListHeader((ToolbarBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyState(SelectableCountBinding EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    bindingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBar(StatefulDataBinding HeaderBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    bindingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListHeader(ToolbarBinding3 ListHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    bindingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = bindingFlags;
            bindingFlags = 0;
        }
        TraderListViewModel viewModel = this.viewModel;
        ResourceStringDesc zoneFilterTitle;
        ResourceStringDesc listHeaderTitle;

        // Built only on a full refresh; otherwise both stay null and the step that applies them is
        // skipped.
        if ((dirtyFlags & 0x10L) != 0) {
                zoneFilterTitle = StringResolver.resource(StringIds.INSTANCE.getZoneFilterTitle());
                listHeaderTitle = StringResolver.resource(StringIds.INSTANCE.getTraderListTitle());
        } else {
            zoneFilterTitle = null;
            listHeaderTitle = null;
        }
        boolean currentAppIsZone = false;
        // The global current app is read at bind time and is not observed, so a later change shows
        // up only on the next model or full-refresh pass. Example: a full refresh with a null
        // model leaves currentAppIsZone false, so the header bar root is hidden and listHeader
        // receives null.
        if (((dirtyFlags & 0x18L) != 0) && (viewModel != null)) {
            if (AppState.INSTANCE.getCurrentApp() == App.PokeZone) {
                currentAppIsZone = true;
            }
        } else {
            viewModel = null;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.headerBar.setSelectedItem(zoneFilterTitle);
            // The header bar is set enabled on every full refresh, whether or not a model is
            // present.
            this.headerBar.setEnabled(java.lang.Boolean.TRUE);
            this.emptyState.setViewModel(listHeaderTitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.headerBar.getRoot(), currentAppIsZone);
            this.listHeader.setViewModel(viewModel);
        }
        // Includes run last so they bind the values just pushed into them.
        executeBindingsOn(listHeader);
        executeBindingsOn(emptyState);
        executeBindingsOn(headerBar);
    }
}
