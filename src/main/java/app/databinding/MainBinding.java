/*
 * Binds a main screen layout whose only mapped views are the root ConstraintLayout and the bottom
 * navigation view. It binds no values, so its flag word only records whether a binding pass is
 * still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import me.pokemate.R;

public class MainBinding extends MainBindingBase {
    @Nullable
    public static final SparseIntArray idIndexMap;

    public long dirtyFlags;

    static {
        (idIndexMap = new SparseIntArray()).put(R.id.nav_view, 1);
    }

    public MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, idIndexMap));
    }

    private MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (BottomNavigationView) bindings[1]);
        this.dirtyFlags = -1L;
        container.setTag(null);
        this.setRootTag(root);
        // invalidateAll replaces the -1 set above with 2 and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound here; clearing the flag is all that makes hasPendingBindings report
            // false afterwards.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // The view model variable is accepted but not bound to anything
        return 62 == variableId;
    }
}
