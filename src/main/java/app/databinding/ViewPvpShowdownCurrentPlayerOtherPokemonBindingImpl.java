/*
 * Holds only the layout's root, with nothing to bind or observe; invalidating and executing
 * bindings just raise and lower a dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_pvp_showdown_current_player_other_pokemon as the data-binding compiler makes it for a layout whose views no code reads and
 * that binds no expression: the root only.
 */
public class ViewPvpShowdownCurrentPlayerOtherPokemonBindingImpl extends ViewDataBinding {

    public long mDirtyFlags = -1L;

    public ViewPvpShowdownCurrentPlayerOtherPokemonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot for the root view; no id map is given, since no child view is kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ViewPvpShowdownCurrentPlayerOtherPokemonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Marks one pending pass, so hasPendingBindings reports true until executeBindings clears
        // the flag.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted, whatever its id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots were requested, since the field count passed up is 0, so no field
        // change can arrive to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
