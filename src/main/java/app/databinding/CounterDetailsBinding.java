/*
 * Wraps an included stateful-data binding, forwarding its view model and keeping the two in step.
 * setViewModel sets bit 0 of dirtyFlags and invalidateAll sets bit 1. executeBindings snapshots
 * and clears the flags, passes the model to the included binding when either bit is set, and then
 * always runs that binding's own pending work. Lifecycle owner and pending-binding checks reach
 * the included binding too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.dravomex.viewmodel.BaseStatefulDataViewModel;
import me.pokemate.R;

/**
 * Binding of view_stateful_data_with_banner: view_stateful_data included above an ad container.
 * It forwards its view model to the included binding.
 */
public class CounterDetailsBinding extends StatefulDataBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES;

    static {
        INCLUDES = new IncludedLayouts(3);
        // Slot 0, the root, includes view_stateful_data, whose binding lands at slot 2 of the
        // three slots mapBindings fills.
        INCLUDES.setIncludes(0, new String[]{"view_stateful_data"}, new int[]{2}, new int[]{R.layout.view_stateful_data});
    }

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Found by id into slot 1, which the constructor passes to the superclass.
        viewIdMap.put(R.id.vgAdContainer, 1);
    }

    @Nullable
    public final StatefulDataBinding viewStatefulData;

    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public CounterDetailsBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, CounterDetailsBinding.INCLUDES, CounterDetailsBinding.viewIdMap));
    }

    private CounterDetailsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1]);
        this.viewStatefulData = (StatefulDataBinding) bindings[2];
        // Makes the included binding route its rebind requests through this one.
        this.setContainedBinding(this.viewStatefulData);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 0 is dropped, but 2 & 0x3 is nonzero, so
            // the model is still forwarded.
            this.dirtyFlags = 2L;
        }
        this.viewStatefulData.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.viewStatefulData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            this.setViewModel((BaseStatefulDataViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final BaseStatefulDataViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // ORing keeps a pending invalidation: 2 becomes 3, not 1.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.viewStatefulData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a setViewModel during this pass sets its bit
            // anew and triggers another pass.
            this.dirtyFlags = 0L;
        }
        final BaseStatefulDataViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.viewStatefulData.setViewModel(viewModel);
        }
        // Runs even when nothing here was dirty, so the included binding's own changes are applied
        // in the same pass.
        ViewDataBinding.executeBindingsOn(this.viewStatefulData);
    }
}
