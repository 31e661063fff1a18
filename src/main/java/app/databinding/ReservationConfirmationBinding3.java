/*
 * Binds a layout holding only a recycler view. It accepts the view model variable but binds
 * nothing from it, so executeBindings just clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.dravomex.reservation.confirmation.ReservationConfirmationViewModel;

public class ReservationConfirmationBinding3 extends RecyclerListBinding {

    public long mDirtyFlags = -1L;
    
    public ReservationConfirmationBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped, slot 0 being the recycler view, and 0 local fields are observed.
        super(bindingComponent, root, 0,
                (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // setVariable never sets a bit, so after the first pass hasPendingBindings stays
                // false until the next invalidateAll.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A wrong-typed object throws ClassCastException from the cast below; null passes and
        // still returns true.
        if (62 == variableId) {
            // the layout binds nothing from the view model; only its type is checked
            ReservationConfirmationViewModel viewModel = (ReservationConfirmationViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on any state, so clearing the flags is the whole bind.
            mDirtyFlags = 0;
        }
    }
}
