/*
 * Binds a layout whose root holds a plain view, a header, an avatar image, an included toolbar
 * picker (statsPanel) and an included stateful-data view, from a ProfileViewModel. isSubscribed
 * controls visibility of header and avatar, and showPremiumButton that of the plain view. Both are
 * read as androidx LiveData through ld() and observed under local ids 0 and 2, with statsPanel
 * under id 1. Changes set bits in mDirtyFlags that executeBindings consumes, setting the avatar
 * icon only on the first pass and handing the view model to the stateful-data binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.icons.DrawableIds;
import me.pokemate.R;
import app.raid3.BrideNorUtilsKt;
import app.observable.ObservableData;

public class TrainerProfileBinding extends ProfileTrainerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Six slots: 0 root, 1 the plain view, 2 header, 3 avatar image, 4 the toolbar picker, 5
        // the stateful-data include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"view_bound_toolbar_transparent", "view_stateful_data"},
            new int[] {4, 5},
            new int[] {R.layout.view_bound_toolbar_transparent,
                R.layout.view_stateful_data});
    }
    @Nullable
    public final StatefulDataBinding mboundView0;
    @NonNull
    public final android.view.View mboundView00;

    public TrainerProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private TrainerProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields, matching the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (ToolbarPickerBinding) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView0 = (StatefulDataBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        // This plain view has no name of its own in the layout; its visibility follows
        // showPremiumButton.
        this.mboundView00 = (android.view.View) bindings[1];
        this.mboundView00.setTag(null);
        this.header.setTag(null);
        this.avatarImage.setTag(null);
        setContainedBinding(this.statsPanel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the first-pass bit; every mask in executeBindings includes it, so
                // the first pass binds all views.
                mDirtyFlags = 0x10L;
        }
        statsPanel.invalidateAll();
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
        if (statsPanel.hasPendingBindings()) {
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
        if (62 == variableId) {
            this.viewModel = (me.dravomex.profile.trainer.ProfileViewModel) variable;
            synchronized(this) {
                // Bit 0x8 sits in the 0x19, 0x1c and 0x18 masks, so a new view model re-reads both
                // LiveData values and is passed to the stateful binding.
                mDirtyFlags |= 0x8L;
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
        statsPanel.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSubscribed((LiveData) object, fieldId);
            case 1 :
                return onChangeStatsPanel((ToolbarPickerBinding) object, fieldId);
            case 2 :
                return onChangeViewModelShowPremiumButton((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSubscribed(LiveData ViewModelIsSubscribed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsPanel(ToolbarPickerBinding StatsPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPremiumButton(LiveData ViewModelShowPremiumButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        me.dravomex.profile.trainer.ProfileViewModel viewModel = this.viewModel;
        boolean viewModelShowPremiumButtonValueAsString = false;
        // The icon is resolved only on the first pass; the 0 default is never applied because the
        // setter uses the same 0x10 guard.
        int profileIconRes = (dirtyFlags & 0x10L) != 0 ? BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getProfileIcon()) : 0;
        boolean viewModelIsSubscribedLiveDataValueAsStringSafeUnbox = false;
        // 0x1d covers every bit except statsPanel's 0x2, so a toolbar-picker change alone skips
        // all view-model work.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData viewModelIsSubscribed = (viewModel != null) ? viewModel.isSubscribed() : null;
                // ld() yields the androidx LiveData that updateLiveDataRegistration can observe
                // under local id 0.
                LiveData viewModelIsSubscribedLiveData = (viewModelIsSubscribed != null) ? (MutableLiveData) viewModelIsSubscribed.ld() : null;
                updateLiveDataRegistration(0, viewModelIsSubscribedLiveData);
                // safeUnbox maps null to false, so header and avatar stay hidden until
                // isSubscribed holds true.
                viewModelIsSubscribedLiveDataValueAsStringSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSubscribedLiveData != null ? (java.lang.Boolean) viewModelIsSubscribedLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelShowPremiumButton = (viewModel != null) ? viewModel.getShowPremiumButton() : null;
                LiveData<Boolean> viewModelShowPremiumButtonLiveData = (viewModelShowPremiumButton != null) ? viewModelShowPremiumButton.ld() : null;
                updateLiveDataRegistration(2, viewModelShowPremiumButtonLiveData);
                viewModelShowPremiumButtonValueAsString = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPremiumButtonLiveData != null ? viewModelShowPremiumButtonLiveData.getValue() : null);
            }
            // The local is nulled unless the view model or first-pass bit is set. Example: dirty
            // 0x1 (only isSubscribed) nulls it, and the 0x18 guard below then leaves the stateful
            // binding's view model as it was.
            if ((dirtyFlags & 0x18L) == 0 || viewModel == null) {
                viewModel = null;
            }
        } else {
            viewModel = null;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView0.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The premium view is shown only while showPremiumButton holds true; a null value
            // hides it.
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView00, viewModelShowPremiumButtonValueAsString);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Header and avatar share one flag, so they are always shown or hidden together.
            ViewBindingAdaptersKt.setVisibleIf(this.header, viewModelIsSubscribedLiveDataValueAsStringSafeUnbox);
            ViewBindingAdaptersKt.setVisibleIf(this.avatarImage, viewModelIsSubscribedLiveDataValueAsStringSafeUnbox);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.avatarImage, profileIconRes);
        }
        // Included bindings run after this binding's own views, so they apply any view model just
        // handed to them in the same pass.
        executeBindingsOn(statsPanel);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSubscribed
        flag 1 (0x2L): statsPanel
        flag 2 (0x4L): viewModel.showPremiumButton
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
