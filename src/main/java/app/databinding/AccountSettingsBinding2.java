/*
 * Binds the account settings screen: a root ConstraintLayout that includes a toolbar binding
 * (appBar) and a stateful-data binding. A dirty bit mask records what changed. setVariable and the
 * toolbar field callback set bits, and requestRebind schedules executeBindings. executeBindings
 * clears the mask under the lock, passes the view model to the stateful-data binding, sets the
 * resolved title on the toolbar, then runs both child bindings. Lifecycle owner, invalidation and
 * pending-binding checks are passed on to both children.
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
import app.observable.StringResolver;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

import me.dravomex.settings.account.AccountSettingsViewModel;
import me.pokemate.R;

public class AccountSettingsBinding2 extends AccountSettingsBinding {

    /**
     * The root (index 0) includes two layouts, whose bindings land in slots 1 and 2 of the
     * three-slot array that mapBindings builds.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"view_bound_toolbar", "view_stateful_data"},
            new int[] {1, 2},
            new int[] {R.layout.view_bound_toolbar, R.layout.view_stateful_data});
    }
    @Nullable
    public final StatefulDataBinding statefulDataBinding;

    /**
     * Bit 0x1 means a toolbar field changed, 0x2 means the view model was set, and 0x4 means full
     * invalidation. The mask starts with every bit set until the constructor's invalidateAll
     * replaces it with 0x4.
     */
    public long mDirtyFlags = -1;
    public AccountSettingsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private AccountSettingsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the number of observed local fields; local field 0 is the toolbar, which
        // onFieldChange matches.
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statefulDataBinding = (StatefulDataBinding) bindings[2];
        // Both includes become contained bindings of this one, and the overrides below drive their
        // lifecycle, invalidation and execution directly.
        setContainedBinding(this.statefulDataBinding);
        setContainedBinding(appBar);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is snapshotted and cleared under the lock, so a change made during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accountSettingsTitleResolve = null;
        AccountSettingsViewModel viewModel = this.viewModel;
        ResourceStringDesc accountSettingsTitleDesc = null;

        // The view model is forwarded only when it was set (0x2) or everything was invalidated
        // (0x4). For example, a mask of 0x1 nulls the local, and the 0x6 guard below then skips
        // applying it.
        if ((dirtyFlags & 0x6L) != 0) {
        }
        else {
            viewModel = null;
        }
        // The title uses no variable, so it is resolved from its string id only on full
        // invalidation, with the root view's context.
        if ((dirtyFlags & 0x4L) != 0) {
                accountSettingsTitleDesc = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getAccountSettingsTitle());
                accountSettingsTitleResolve = accountSettingsTitleDesc.toString(getRoot().getContext());
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.statefulDataBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.appBar.setTitle(accountSettingsTitleResolve);
        }

        // Children run after this binding's values are applied, so the stateful view sees the new
        // view model in the same pass.
        executeBindingsOn(appBar);
        executeBindingsOn(statefulDataBinding);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (statefulDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The mask is assigned rather than ORed, since 0x4 already leads to every block in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        appBar.invalidateAll();
        statefulDataBinding.invalidateAll();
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
        // Field id 0 counts as a change; any other id is reported as no change, and nothing is
        // rebound for it.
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
        statefulDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 62 is accepted. A value of another type throws ClassCastException, while null is
        // stored and later cleared on the child.
        if (62 == variableId) {
            viewModel = (AccountSettingsViewModel) variable;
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
