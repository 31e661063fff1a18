/*
 * Binds a screen built from two included layouts, a toolbar and a stateful-data header, to its
 * view model. The view model is forwarded to the header's binding and a resolved title string to
 * the toolbar's, and then each child's own pending bindings are executed in the same pass. Bits
 * 0x1 and 0x2 mark changes reported by the toolbar and the header, 0x4 a view-model swap and 0x8 a
 * full invalidation. invalidateAll, hasPendingBindings and setLifecycleOwner all fan out to both
 * children.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.pokemate.R;
import app.observable.StringResolver;
import app.icons.StringIds;

public class ScheduledPokemonBinding2 extends ScheduledPokemonBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public long mDirtyFlags = -1L;

    public ScheduledPokemonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 3 slots: 0 the root, 1 the toolbar include and 2 the header include, as laid out in
        // sIncludes.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, null));
    }

    private ScheduledPokemonBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 observed slots, the toolbar (0) and the header (1), which onFieldChange dispatches on.
        super(bindingComponent, view, 2
                , (StatefulDataBinding) bindings[2]
                , (ToolbarBinding) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setContainedBinding ties each child binding to this one, so the children's rebind
        // requests go through this binding.
        setContainedBinding(this.header);
        setContainedBinding(this.toolbar);
        setRootTag(view);
        invalidateAll();
    }

    static {
        // Root element 0 hosts both includes; the layout names, their binding slots 1 and 2, and
        // the layout ids are given in matching order.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
                sIncludes.setIncludes(0, 
                    new String[] {"view_bound_toolbar", "view_stateful_data_with_banner"},
                    new int[] {1,2},
                    new int[] {R.layout.view_bound_toolbar,
                    R.layout.view_stateful_data_with_banner});
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
                me.dravomex.reservation.schedule.ScheduledPokemonViewModel viewModel = mViewModel;
        // data binding expressions
        java.lang.String title = null;

        // The title is resolved against the root view's context only on full invalidation (0x8),
        // not when the view model changes.
        if ((dirtyFlags & 0x8L) != 0) {

                    // read StringResolver.resource(StringIds.INSTANCE.getToolbarTitle()).toString(getRoot().getContext())
                    title = StringResolver.resource(StringIds.INSTANCE.getToolbarTitle()).toString(getRoot().getContext());
        }
        // 0xc covers the view-model bit 0x4 and the full bit 0x8; outside them the local is
        // nulled, and the only block that reads it uses the same mask.
        if ((dirtyFlags & 0xcL) == 0) {
            viewModel = null;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.header.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.toolbar.setTitle(title);
        }
        // Children run after this binding has pushed new values, so they see this pass's view
        // model and title.
        executeBindingsOn(toolbar);
        executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // Children are invalidated before the single requestRebind, so the next pass refreshes the
        // whole tree.
        toolbar.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the view model variable
        if (62 == variableId) {
            this.mViewModel = (me.dravomex.reservation.schedule.ScheduledPokemonViewModel) variable;
            synchronized(this) {
                // Bit 0x4 makes the next pass hand the new view model to the header.
                mDirtyFlags |= 0x4L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeHeader((StatefulDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // No block in executeBindings tests 0x1 or 0x2 on their own; returning true still
        // schedules a pass, and that pass always runs executeBindingsOn for both children.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(StatefulDataBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children receive the same owner, so the LiveData they observe follows this screen's
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }
}
