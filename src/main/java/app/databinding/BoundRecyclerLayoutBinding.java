/*
 * Binds a layout whose root ConstraintLayout includes one recycler layout, keeping that included
 * binding in recyclerBinding. The constructor maps the views once, registers the include as a
 * child and marks everything dirty. Invalidation, pending-binding checks, lifecycle owner and
 * execution are all forwarded to the included binding. The dirty state is guarded by synchronizing
 * on this.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import me.dravomex.negotiation.offer.OfferPokemonViewModel;
import me.pokemate.R;

public class BoundRecyclerLayoutBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The include sits in view slot 0 and receives binding slot 1, so the tree is mapped into
        // an array of 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"bound_recycler_view"},
            new int[] {1},
            new int[] {R.layout.bound_recycler_view});
    }
    @Nullable
    public final app.databinding.RecyclerListBinding recyclerBinding;

    public BoundRecyclerLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Passing null for views with ids means mapBindings collects only the root and the
        // include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    // bindings[0] is the root, [1] the included recycler layout
    private BoundRecyclerLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerBinding = (app.databinding.RecyclerListBinding) bindings[1];
        // Registering the include as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.recyclerBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because 0x2 alone marks the whole
                // layout for rebinding.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so it does not keep stale values after a full rebind.
        recyclerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the include still has dirty flags.
        if (recyclerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 62 returns true; any other id returns false, so the caller can tell the variable
        // was not taken.
        if (62 == variableId) {
            // accepted, but nothing in this layout is bound to it
            OfferPokemonViewModel viewModelData = (OfferPokemonViewModel) variable;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the include's observers use the same lifecycle.
        recyclerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No flag is read here, so clearing them leaves only the include's bindings to run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(recyclerBinding);
    }
    // dirty flags: 0x2 everything needs rebinding
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
