/*
 * Binds a layout whose root holds an included toolbar and an included stateful-data view, driven
 * by one EditProfileViewModel variable. Every change is recorded as a bit in mDirtyFlags.
 * setVariable and the toolbar's change callback set bits and request a rebind, and executeBindings
 * later consumes them. It pushes the view model into the stateful-data binding, and only on the
 * first pass sets a toolbar title resolved against the root view's context. Each pass ends by
 * running the two included bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.icons.StringIds;
import me.pokemate.R;
import app.observable.StringResolver;

public class EditProfileBinding2 extends EditProfileBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three slots in total: slot 0 is the root, and slots 1 and 2 receive the included toolbar
        // and stateful-data bindings that the constructor casts out of the mapped array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"view_bound_toolbar", "view_stateful_data"},
            new int[] {1, 2},
            new int[] {R.layout.view_bound_toolbar,
                R.layout.view_stateful_data});
    }
    @Nullable
    public final StatefulDataBinding mboundView0;

    public EditProfileBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array indexed by those slot numbers,
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private EditProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields, matching the single case handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView0 = (StatefulDataBinding) bindings[2];
        // Registering both included bindings as contained ties their rebind requests to this
        // binding, so they are scheduled together with it.
        setContainedBinding(this.mboundView0);
        setContainedBinding(this.appBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the first-pass bit: it alone makes executeBindings resolve the title,
                // and it also falls inside the 0x6 mask that pushes the view model.
                mDirtyFlags = 0x4L;
        }
        appBar.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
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
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted; any other id returns false and leaves the dirty flags
        // untouched.
        if (62 == variableId) {
            this.viewModel = (me.dravomex.profile.edit.EditProfileViewModel) variable;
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

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; its change sets bit 0x1, which makes
                // hasPendingBindings report true, while the toolbar's own views are refreshed
                // through executeBindingsOn.
                return onChangeAppBar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(ToolbarBinding AppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while binding runs
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateFulDataTitleUtilsGetStringEditProfileTitleResolveAppBarContext = null;
        me.dravomex.profile.edit.EditProfileViewModel viewModel = this.viewModel;
        // Mask 0x6 is viewModel (0x2) plus first pass (0x4); when neither bit is set the local is
        // nulled, but the matching guard below skips the push anyway.
        if ((dirtyFlags & 0x6L) == 0 || viewModel == null) {
            viewModel = null;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            StringIds titleProvider = StringIds.INSTANCE;
                // The title is looked up once, on the first pass, using the root view's context so
                // the string follows that context's resources.
                stateFulDataTitleUtilsGetStringEditProfileTitleResolveAppBarContext = StringResolver.resource(StringIds.INSTANCE.getEditProfileTitle()).toString(getRoot().getContext());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.appBar.setTitle(stateFulDataTitleUtilsGetStringEditProfileTitleResolveAppBarContext);
        }
        executeBindingsOn(appBar);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
