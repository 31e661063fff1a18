/*
 * Binds a refund-request screen whose root holds two included layouts: a toolbar that shows a
 * resolved title, and a stateful data view that gets the screen's view model. Bits in mDirtyFlags
 * record what changed: 1 for a toolbar field, 2 for a new view model and 4 for a full refresh.
 * setVariable, onFieldChange and invalidateAll only set bits and ask for a rebind. executeBindings
 * later takes and clears the bits under the lock, pushes just the affected values into the two
 * child bindings, then runs the children's own pending bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.icons.StringIds;
import app.observable.StringResolver;
import me.dravomex.coin.history.RequestRefundViewModel;
import me.pokemate.R;

public class RequestRefundBinding5 extends RequestRefundBinding4 {
    /**
     * Slot 0, the root, includes the toolbar and the stateful view; mapBindings puts their
     * bindings at indices 1 and 2 of the three-slot bindings array, which the private constructor
     * then casts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public long mDirtyFlags;
    @Nullable
    public final StatefulDataBinding mboundView2;

    static {
        sIncludes.setIncludes(0, new String[]{"view_bound_toolbar_desc", "view_stateful_data"}, new int[]{1, 2}, new int[]{R.layout.view_bound_toolbar_desc, R.layout.view_stateful_data});
    }

    public RequestRefundBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private RequestRefundBinding5(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (ToolbarBinding3) bindings[1]);
        // -1 marks every bit dirty only until invalidateAll at the end of the constructor replaces
        // it with the full-refresh bit 4.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        StatefulDataBinding statefulDataBinding = (StatefulDataBinding) bindings[2];
        this.mboundView2 = statefulDataBinding;
        // Linking both children as contained bindings makes a rebind they request go through this
        // binding instead of scheduling on their own.
        setContainedBinding(statefulDataBinding);
        setContainedBinding(this.toolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits collapse into bit 4, which alone
            // covers both the title and the view model hand-off in executeBindings; the children
            // are invalidated as well so their own views refresh.
            this.mDirtyFlags = 4;
        }
        this.toolbar.invalidateAll();
        this.mboundView2.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's bits are checked under the lock first; only when they are clear do
            // the children decide the answer.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings() || this.mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 62 is accepted; any other id returns false so the caller knows this
        // binding did not take it.
        if (62 != variableId) {
            return false;
        }
        this.viewModel = (RequestRefundViewModel) variable;
        synchronized (this) {
            // Bit 2 on its own makes the next executeBindings hand the view model to mboundView2
            // (2 & 6 != 0) but skip the title (2 & 4 == 0).
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding. A change in its field 0 sets bit 1, which no mask
        // in executeBindings tests, so that pass only runs the toolbar's own pending bindings.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolbar((ToolbarBinding3) object, fieldId);
    }

    private boolean onChangeToolbar(ToolbarBinding3 toolbar2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        dev.icerock.moko.resources.desc.StringDesc titleTextViewModelToolbarTitleTrRequestRefundTitleToolbar;
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while binding runs
            // sets fresh bits and causes another pass, instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RequestRefundViewModel viewModel = this.viewModel;
        // The title is resolved only on a full refresh; otherwise it stays null, and the guard at
        // the toolbar setter keeps that null from ever being applied.
        if ((4 & dirtyFlags) != 0) {
            titleTextViewModelToolbarTitleTrRequestRefundTitleToolbar = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getRequestRefundTitle());
        } else {
            titleTextViewModelToolbarTitleTrRequestRefundTitleToolbar = null;
        }
        // Mask 6 covers a new view model (2) and a full refresh (4), so a null view model is
        // passed on as well.
        if ((dirtyFlags & 6) != 0) {
            this.mboundView2.setViewModel(viewModel);
        }
        if ((4 & dirtyFlags) != 0) {
            this.toolbar.setViewModel(titleTextViewModelToolbarTitleTrRequestRefundTitleToolbar);
        }
        // The children run after their inputs are set, so they bind the values assigned just
        // above.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.mboundView2);
    }
}
