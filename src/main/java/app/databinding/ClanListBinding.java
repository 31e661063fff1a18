/*
 * Binds the user clan list screen, a root layout with two included layouts. A toolbar binding
 * shows a title resolved from a string id, and a stateful-data binding receives the list view
 * model. Setting the view model sets 0x2, and invalidateAll sets 0x4 and cascades to both included
 * bindings. executeBindings passes values down and then runs each child's own bindings.
 * Pending-state checks and the lifecycle owner are forwarded to both children as well.
 */
package app.databinding;

import app.observable.StringResolver;
import androidx.lifecycle.LiveData;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.icons.StringIds;
import me.dravomex.clan.list.UserClanListViewModel;
import me.pokemate.R;

public class ClanListBinding extends UserClanListBinding {

    /**
     * Root view index 0 includes two layouts, placed at indices 1 (toolbar) and 2 (banner) of the
     * three mapped views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public final StatefulDataBinding bannerBinding;
    /**
     * Bits: 0x1 toolbar binding changed, 0x2 new view model, 0x4 full invalidation.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                0,
                new String[]{"view_bound_toolbar_desc", "view_stateful_data_with_banner"},
                new int[]{1, 2},
                new int[]{R.layout.view_bound_toolbar_desc, R.layout.view_stateful_data_with_banner});
    }

    public ClanListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    // The views have to be mapped before the super constructor can receive them.
    private ClanListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] views) {
        // One observable local field, id 0, which onFieldChange treats as the toolbar binding.
        super(bindingComponent, root, 1, (ToolbarBinding3) views[1]);

        ((ConstraintLayout) views[0]).setTag(null);
        this.bannerBinding = (StatefulDataBinding) views[2];
        // Registering both as contained bindings routes their rebind requests through this
        // binding.
        setContainedBinding(bannerBinding);
        setContainedBinding(tbUserClanList);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final UserClanListViewModel viewModel = this.viewModel;
        final dev.icerock.moko.resources.desc.ResourceStringDesc titleFromId;

        // The title is resolved only on a full invalidation, because it does not depend on the
        // view model.
        if ((dirtyFlags & 4L) != 0) {
            titleFromId = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getClanListTitle());
        } else {
            titleFromId = null;
        }

        // Mask 6 is 0x2 | 0x4, so the banner gets the view model after a new one is set or on a
        // full invalidation.
        if ((dirtyFlags & 6L) != 0) {
            this.bannerBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 4L) != 0) {
            this.tbUserClanList.setViewModel(titleFromId);
        }
        // Children run after their variables are set, so they bind the new values in this same
        // pass.
        executeBindingsOn(tbUserClanList);
        executeBindingsOn(bannerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        if (tbUserClanList.hasPendingBindings()) {
            return true;
        }
        if (bannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        tbUserClanList.invalidateAll();
        bannerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeClanListBinding((ToolbarBinding3) object, fieldId);
        }
        return false;
    }

    private boolean onChangeClanListBinding(ToolbarBinding3 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so LiveData inside them is observed with that owner.
        tbUserClanList.setLifecycleOwner(lifecycleOwner);
        bannerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            // Only id 62 is accepted. It sets 0x2, which updates the banner on the next pass but
            // leaves the toolbar title alone.
            this.viewModel = (UserClanListViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
