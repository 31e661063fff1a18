/*
 * Binds a layout whose root is a single RecyclerView, with no variables, observed fields or
 * includes. Its only state is bindingFlags: invalidateAll sets it so that hasPendingBindings
 * reports true, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListBinding4 extends RecyclerListBinding {

    // dirty bit 0x1 is set by invalidateAll
    public long bindingFlags = -1L;

    public RecyclerListBinding4(@Nullable DataBindingComponent bc, @NonNull View root) {
        this(bc, root, mapBindings(bc, root, 1, null, null));
    }

    private RecyclerListBinding4(DataBindingComponent bc, View root, Object[] bindings) {
        // 0 local fields are observed, so onFieldChange has nothing to route and always returns
        // false.
        super(bc, root, 0
                , (RecyclerView) bindings[0]
        );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            bindingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (bindingFlags != 0) {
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
        // There are no values to bind, so a pass only clears the pending bit under the lock.
        synchronized(this) {
            bindingFlags = 0;
        }
    }
}
