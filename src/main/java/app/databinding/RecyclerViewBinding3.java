/*
 * Binds a layout whose only bound view is a RecyclerView, taken from slot 0 of a one-slot mapping
 * of the root. It has no variables and no observed fields, so the dirty flag only records that a
 * bind is due, and executeBindings just clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewBinding3 extends RecyclerBinding4  {

    public long dirtyFlags = -1L;

    public RecyclerViewBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No local fields are observed; the single mapped slot is the RecyclerView the base class
        // exposes as list.
        super(bindingComponent, root, 0
            , (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it
                // to 0.
                dirtyFlags = 0x1L;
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
