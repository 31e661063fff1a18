/*
 * Binds a rating-history screen built from two included layouts, a toolbar binding and a
 * stateful-data binding, to a BrideNorRatingHistoryViewModel. setVariable and invalidateAll set
 * bits in dirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock, pushes the view model and a resolved title into the children, and runs the children's
 * own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each reach both
 * children.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.dravomex.userrating.history.BrideNorRatingHistoryViewModel;
import me.pokemate.R;
import app.icons.StringIds;

public class BrideNorRatingHistoryBinding2 extends BrideNorRatingHistoryBinding {

    /**
     * Under the root at index 0, the tags at binding indices 1 and 2 hold the toolbar and
     * stateful-data layouts; the static block below fills this in.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // views
    @Nullable
    public final StatefulDataBinding statefulData;

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll sets the value
     * to 0x4.
     */
    public long dirtyFlags = -1L;

    public BrideNorRatingHistoryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private BrideNorRatingHistoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statefulData = (StatefulDataBinding) bindings[2];
        setContainedBinding(this.statefulData);
        setContainedBinding(this.buttonArea);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a full invalidation replaces any pending bits
                // with 0x4. Through mask 0x6, executeBindings also treats that bit as a view-model
                // change.
                dirtyFlags = 0x4L;
        }
        this.buttonArea.invalidateAll();
        this.statefulData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.buttonArea.hasPendingBindings()) {
            return true;
        }
        if (this.statefulData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            this.viewModel = (BrideNorRatingHistoryViewModel) variable;
            synchronized(this) {
                // Sets only the view-model bit, so the next pass re-pushes the view model but
                // leaves the toolbar title as it is.
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(ToolbarBinding AppBar, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; any other id returns false with no
        // flag set.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared inside the lock, so a change made while binding runs
            // lands in a fresh set and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BrideNorRatingHistoryViewModel viewModel = this.viewModel;
        String appBarTitle = null;

        // Mask 0x6 covers the view-model and full-invalidate bits. Flags 0x2 from setVariable or
        // 0x4 from invalidateAll keep the view model, while 0x1 alone nulls this local copy, which
        // the next block then does not use.
        if ((dirtyFlags & 0x6L) == 0 || viewModel == null) {
            viewModel = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // The title comes from a fixed string id rather than from the view model. It is
                // resolved against the root's context only on a full invalidation.
                appBarTitle = app.observable.StringResolver.INSTANCE.resource(StringIds.INSTANCE.getBrideNorRatingHistoryTitle()).toString(getRoot().getContext());
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.statefulData.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonArea.setTitle(appBarTitle);
        }
        // The children run after their inputs are set, so they bind the new view model and title
        // in this same pass.
        executeBindingsOn(this.buttonArea);
        executeBindingsOn(this.statefulData);
    }
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): appBar.title
    flag mapping end*/

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_bound_toolbar", "view_stateful_data_with_banner"},
            new int[] {1, 2},
            new int[] {R.layout.view_bound_toolbar,
                R.layout.view_stateful_data_with_banner});
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        this.buttonArea.setLifecycleOwner(lifecycleOwner);
        this.statefulData.setLifecycleOwner(lifecycleOwner);
    }
}
