/*
 * Binds a layout with a single RecyclerView and no variables or observed live data. Its only work
 * is applying the shape_divider_full_4dp divider through setDividerRes in a pass marked by one
 * dirty bit.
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

public class RecyclerDividerBinding extends RecyclerListBinding {

    public long dirtyFlags = -1L;

    public RecyclerDividerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed slots. mapBindings returns one view at index 0, which is cast to the
        // RecyclerView.
        super(bindingComponent, root, 0,
                (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the first pass applies the divider.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only this bit exists, so every full invalidation reapplies the divider.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing registered, no field change can mark a bit or ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        // The divider is set only in a pass that follows invalidateAll. Passes with no bit set do
        // nothing.
        if ((flags & 0x1L) != 0) {
            ViewBindingAdaptersKt.setDividerRes(recyclerView, R.drawable.shape_divider_full_4dp);
        }
    }
}
