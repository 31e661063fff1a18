/*
 * Binds a layout whose only view is a RecyclerView and gives that list the centered layer-list
 * divider drawable through the shared divider adapter. It has one dirty bit, 0x1, which
 * invalidateAll sets and executeBindings clears, so the divider is applied once after each full
 * invalidation. It declares no variables and watches no fields, so nothing else ever marks it
 * dirty.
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

public class LayerDividerBinding extends RecyclerListBinding {

    /**
     * Bit 0x1 means a full rebind is needed; the constructor's invalidateAll replaces the starting
     * value of all bits set.
     */
    public long dirtyFlags = -1L;

    public LayerDividerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for a single view, and slot 0 is the root itself, cast to the
        // RecyclerView the parent class holds.
        super(bindingComponent, root, 0, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.recyclerView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }


        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }


        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as accepted, but the value is not stored and no rebind is
        // requested.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so an invalidation that arrives
            // during this pass sets a bit for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            ViewBindingAdaptersKt.setDividerRes(this.recyclerView, R.drawable.layer_list_divider_centered);
        }
    }
}
