/*
 * Binds the matcher onboarding screen so that the progress bar's visibility follows the view
 * model's display-progress ObservableData through its LiveData. The container view is captured by
 * id but is not bound to any value. Bits in mDirtyFlags are 0x1 for a change in that LiveData, 0x2
 * for a new view model and 0x4 for a full invalidate, and one mask, 0x7, covers all three.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners2.ViewBindingAdaptersKt;
import me.dravomex.battle.matcher.PvpMatcherOnboardingViewModel;
import app.observable.ObservableData;

public class PvpMatcherOnboardingBindingImpl extends PvpMatcherOnboardingBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The container gets slot 2 only because it has an id; no expression writes to it.
        sViewsWithIds.put(me.pokemate.R.id.vgContainer, 2);
    }

    public PvpMatcherOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PvpMatcherOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields: the progress-visibility LiveData in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside mask 0x7, so the first pass reads and applies the visibility.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 62 is accepted, and it stores the model and sets bit 0x2.
        if (62 == variableId) {
            this.viewModel = (PvpMatcherOnboardingViewModel) variable;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsProgressBarVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsProgressBarVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsProgressBarVisible, int fieldId) {
        // A new value in the progress LiveData, reported through slot 0, sets bit 0x1.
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
        PvpMatcherOnboardingViewModel viewModel = this.viewModel;
        boolean viewModelIsProgressBarVisibleGetValue = false;
        LiveData<java.lang.Boolean> viewModelIsProgressBarVisible = null;

        // Any of the three bits re-fetches the LiveData from the current model, so a model swap, a
        // value change or a full invalidate all take the same path.
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableData<java.lang.Boolean> isProgressBarVisible = null;
                if (viewModel != null) {
                    isProgressBarVisible = viewModel.getDisplayProgressBar();
                }
                if (isProgressBarVisible != null) {
                    viewModelIsProgressBarVisible = isProgressBarVisible.getLiveData();
                }
                // Registering null, when the model or its ObservableData is missing, replaces any
                // earlier observation in slot 0.
                updateLiveDataRegistration(0, viewModelIsProgressBarVisible);
                // A missing model, LiveData or value unboxes to false, so the progress bar gets
                // false in those cases.
                viewModelIsProgressBarVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsProgressBarVisible != null ? viewModelIsProgressBarVisible.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The visibility is applied under the same 0x7 mask, so it is written on every pass
            // that read it.
            ViewBindingAdaptersKt.setVisibleIf(this.progressBar, viewModelIsProgressBarVisibleGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.isProgressBarVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
