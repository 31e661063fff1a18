/*
 * Binds a layout whose root is a single RecyclerView and whose only binding work is setting the
 * centred divider drawable. With no variables or observed fields, its one dirty bit 0x1 is set
 * only by invalidateAll, taken and cleared by executeBindings, and never set by data changes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.pokemate.R;
import app.listeners2.ViewBindingAdaptersKt;

public class RecyclerViewBinding extends RecyclerListBinding {

    /**
     * Starts at all ones, but the constructor's invalidateAll resets it to 1.
     */
    public long dirtyFlags = -1L;

    public RecyclerViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot, the root itself, and no include or id tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    protected RecyclerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs only after invalidateAll, so the divider is applied on the first pass and repeated
        // only after another invalidation.
        if ((dirtyFlags & 0x1) != 0) {

            ViewBindingAdaptersKt.setDividerRes(this.recyclerView, R.drawable.layer_list_divider_centered);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
