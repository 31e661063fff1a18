/*
 * Binds the blocked-users screen: a root ConstraintLayout that includes a toolbar (appBar) and a
 * stateful-data-with-banner layout. setVariable and the toolbar field callback set bits in a dirty
 * mask and request a rebind. executeBindings then clears the mask, passes the view model to the
 * banner binding, sets a title resolved from a string id on the toolbar, and runs both child
 * bindings in that order. Invalidation, pending checks and the lifecycle owner are forwarded to
 * both children.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

import me.dravomex.block.BlockedUsersViewModel;
import me.pokemate.R;

public class BlockedUsersBinding2 extends BlockedUsersBinding {

    /**
     * Slots 1 and 2 of the three-slot mapBindings array receive the toolbar and banner layouts
     * included under the root at slot 0.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"view_bound_toolbar", "view_stateful_data_with_banner"},
            new int[] {1, 2},
            new int[] {R.layout.view_bound_toolbar, R.layout.view_stateful_data_with_banner});
    }
    @Nullable
    public final StatefulDataBinding bannerDataBinding;

    /**
     * Bits: 0x1 for a toolbar field change, 0x2 for view model set, 0x4 for full invalidation. The
     * initial all-ones value is overwritten by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;
    public BlockedUsersBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private BlockedUsersBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One observed local field, id 0, which is the toolbar handled in onFieldChange.
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The banner layout's binding is held as StatefulDataBinding and registered, like appBar,
        // as a contained binding.
        this.bannerDataBinding = (StatefulDataBinding) bindings[2];
        setContainedBinding(this.bannerDataBinding);
        setContainedBinding(appBar);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot-and-clear happens under the lock, so concurrent setters add bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BlockedUsersViewModel viewModel = this.viewModel;
        java.lang.String blockedUsersTitleResolve = null;

        // With neither 0x2 nor 0x4 set, for example a mask of only 0x1, the view model is dropped,
        // and the matching guard below skips setting it.
        if ((dirtyFlags & 0x6L) != 0) {
        }
        else {
            viewModel = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // The ResourceStringDesc is built directly from the string id and resolved against
                // the root view's context only on full invalidation.
                ResourceStringDesc blockedUsersTitleDesc = new ResourceStringDesc(StringIds.INSTANCE.getBlockedUsersTitle());
                blockedUsersTitleResolve = blockedUsersTitleDesc.toString(getRoot().getContext());
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.bannerDataBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.appBar.setTitle(blockedUsersTitleResolve);
        }

        // The toolbar and banner bindings run last so they apply the values set just above.
        executeBindingsOn(appBar);
        executeBindingsOn(bannerDataBinding);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this mask or either child has dirty bindings.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (bannerDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment replaces any pending bits; 0x4 alone makes every block in executeBindings
            // run.
            mDirtyFlags = 0x4L;
        }
        appBar.invalidateAll();
        bannerDataBinding.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(ToolbarBinding appBar, int fieldId) {
        // Only field id 0 marks the toolbar dirty and returns true; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
        bannerDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 62 takes a BlockedUsersViewModel or null; any other type fails the cast, and other
        // ids return false.
        if (62 == variableId) {
            this.viewModel = (BlockedUsersViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
