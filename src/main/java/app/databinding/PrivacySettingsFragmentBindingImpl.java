/*
 * Binds the privacy-settings screen, whose root holds an included toolbar (buttonArea) and an
 * included stateful-data view (mStateful). The view model is passed straight to the stateful
 * child. A caption string is resolved on the full-invalidate pass and set as the toolbar title.
 * Bits in mDirtyFlags are 0x1 for a toolbar change, 0x2 for a new view model and 0x4 for a full
 * invalidate.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.dravomex.settings.privacy.PrivacySettingsViewModel;
import app.icons.StringIds;
import app.observable.StringResolver;

public class PrivacySettingsFragmentBindingImpl extends PrivacySettingsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are 3 binding slots: root 0, with the toolbar at 1 and the stateful view at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_bound_toolbar", "view_stateful_data"},
            new int[] {1, 2},
            new int[] {me.pokemate.R.layout.view_bound_toolbar,
                me.pokemate.R.layout.view_stateful_data});
    }
    /**
     * The stateful-data child is held here because the superclass constructor receives only the
     * toolbar binding.
     */
    @Nullable
    public final StatefulDataBinding mStateful;

    public PrivacySettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private PrivacySettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields; only slot 0, the toolbar, is watched.
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mStateful = (StatefulDataBinding) bindings[2];
        setContainedBinding(this.mStateful);
        setContainedBinding(this.buttonArea);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is contained in both masks used by executeBindings (0x6 and 0x4), so one
                // pass sets the caption and the child's model.
                mDirtyFlags = 0x4L;
        }
        buttonArea.invalidateAll();
        mStateful.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonArea.hasPendingBindings()) {
            return true;
        }
        if (mStateful.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 62 is accepted, and it stores the model and sets bit 0x2.
        if (62 == variableId) {
            this.viewModel = (PrivacySettingsViewModel) variable;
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonArea.setLifecycleOwner(lifecycleOwner);
        mStateful.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonArea((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonArea(ToolbarBinding ButtonArea, int fieldId) {
        // A whole-object change of the toolbar binding, reported through slot 0, sets bit 0x1.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrivacySettingsViewModel viewModel = this.viewModel;
        PrivacySettingsViewModel vViewModel = null;
        java.lang.String stringPrivacySettingsCaptionAndroidContentContext = null;

        // 0x6 matches either a new view model (0x2) or a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
                vViewModel = ((viewModel) != (null)) ? viewModel : vViewModel;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // The caption is resolved to a String with the root view's Context only on the 0x4
                // pass; swapping the view model does not resolve it again.
                stringPrivacySettingsCaptionAndroidContentContext = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getPrivacySettingsCaption()).toString(getRoot().getContext());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mStateful.setViewModel(vViewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            buttonArea.setTitle(stringPrivacySettingsCaptionAndroidContentContext);
        }
        // The children run after they have been given their inputs, so the title and the model
        // show in the same frame.
        executeBindingsOn(buttonArea);
        executeBindingsOn(mStateful);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ButtonArea
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
