/*
 * Binds a layout whose only bound view is a RecyclerView, and on each full binding pass gives it
 * one fixed list-item divider drawable. The only state is the dirtyFlags mask. invalidateAll sets
 * the mask and asks for a rebind, and executeBindings takes and clears it before acting.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import me.pokemate.R;
import app.listeners2.ViewBindingAdaptersKt;

public class ListItemDividerBinding extends RecyclerListBinding  {

    /**
     * Starts as -1, with all bits set, but the constructor's invalidateAll overwrites it with 0x1,
     * which is the one bit executeBindings checks.
     */
    public long dirtyFlags = -1;

    public ListItemDividerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ListItemDividerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, so the divider is reapplied only on full rebinds.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdaptersKt.setDividerRes(this.recyclerView, R.drawable.layer_list_divider_list_item);
        }
    }
    // flag mapping
    //   flag 0 (0x1L): null
    // flag mapping end
}
