/*
 * Binds a location-getter view model to an empty-screen layout. Two Boolean LiveData values from
 * the view model control the visibility of an icon, a progress bar, a status text and an included
 * action-button layout, and the view model's empty-screen model becomes that button's action.
 * setVariable, the two LiveData observers and invalidateAll only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. The included button binding gets its lifecycle owner, its invalidation and
 * its pending-binding run through this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.listeners2.ViewBindingAdaptersKt;
import oblelix.ObleLixViewModel;
import me.dravomex.geo.LocationGetterViewModel;
import me.pokemate.R;

public class EmptyScreenBinding extends LocationGetterBinding  {

    /**
     * Describes the one included layout: the root view in slot 0 holds view_empty_screen, and that
     * layout's binding is stored in slot 4 of the five-slot array that mapBindings builds.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static  {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_empty_screen"},
            new int[] {4},
            new int[] {R.layout.view_empty_screen});
    }
    @Nullable
    public final ActionButtonBinding2 mboundView4;
    /**
     * Bit 0x1 marks a change in the empty-screen LiveData, 0x2 in the loading LiveData, 0x4 a new
     * view model and 0x8 a full invalidation; the -1 start keeps every bit dirty until the
     * constructor's invalidateAll narrows the flags to 0x8.
     */
    public long mDirtyFlags = -1L;
    public EmptyScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private EmptyScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 is the empty-screen LiveData and id 1
        // is the loading LiveData, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[3]
            );
        this.iconView.setTag(null);
        this.mboundView4 = (ActionButtonBinding2) bindings[4];
        // Registers the included button binding with this binding as its container.
        setContainedBinding(this.mboundView4);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit so that the first executeBindings fills every view even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, because its action and its root visibility
        // are both set from this binding.
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while this binding or the included button binding still has dirty
        // bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 62 is accepted, and it is stored as the view model; any other id
        // returns false so the caller knows it was not applied.
        if (62 == variableId) {
            this.mViewModel = (LocationGetterViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a LiveData change to its dirty bit; an unknown local field id returns false, so no
        // rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyScreen((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingStateView((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyScreen(LiveData<Boolean> ViewModelEmptyScreen, int fieldId) {
        // Only field id 0 sets the bit; any other field id leaves the flags unchanged and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingStateView(LiveData<Boolean> ViewModelLoadingStateView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingStateViewGetValue = false;
        boolean viewModelEmptyScreenVisibleGetValue = false;
        ObleLixViewModel viewModelEmptyScreen = null;
        LocationGetterViewModel viewModel = mViewModel;

        // Each inner mask is an input's own bit plus 0x4 and 0x8: 0xe is loading, view model and
        // invalidate; 0xd is empty screen, view model and invalidate; 0xc is view model and
        // invalidate. Example: if only the loading LiveData emits, the flags are 0x2, so 0xe
        // matches, 0xd and 0xc do not, and only the three views driven by loading are updated.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xeL) != 0) {
                    dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelLoadingStateView = (viewModel != null) ? viewModel.getLoadingStateView() : null;
                    LiveData<Boolean> viewModelLoadingStateViewData = (viewModelLoadingStateView != null) ? viewModelLoadingStateView.ld() : null;

                    // Points observer slot 1 at the current LiveData, which is null when there is
                    // no view model, so that later emissions reach case 1 of onFieldChange.
                    updateLiveDataRegistration(1, viewModelLoadingStateViewData);

                    // A null LiveData or a null value unboxes to false.
                    viewModelLoadingStateViewGetValue = ViewDataBinding.safeUnbox((viewModelLoadingStateViewData != null) ? viewModelLoadingStateViewData.getValue() : null);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelEmptyScreenVisible = (viewModel != null) ? viewModel.getDisplayEmptyScreen() : null;
                    LiveData<Boolean> viewModelEmptyScreenVisibleData = (viewModelEmptyScreenVisible != null) ? viewModelEmptyScreenVisible.ld() : null;

                    updateLiveDataRegistration(0, viewModelEmptyScreenVisibleData);

                    viewModelEmptyScreenVisibleGetValue = ViewDataBinding.safeUnbox((viewModelEmptyScreenVisibleData != null) ? viewModelEmptyScreenVisibleData.getValue() : null);
            }
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    viewModelEmptyScreen = viewModel.getEmptyScreenViewModel();
            }
        }
        // All three views receive the same loading value, so they are shown or hidden together.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.iconView, viewModelLoadingStateViewGetValue);
            ViewBindingAdaptersKt.setVisibleIf(this.progressBar, viewModelLoadingStateViewGetValue);
            ViewBindingAdaptersKt.setVisibleIf(this.statusText, viewModelLoadingStateViewGetValue);
        }
        // The empty-screen model is read directly and not observed, so the action is rebound only
        // when the view model is replaced or on invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView4.setAction(viewModelEmptyScreen);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView4.getRoot(), viewModelEmptyScreenVisibleGetValue);
        }
        // Runs the included button binding after its action and root visibility have been set
        // above.
        executeBindingsOn(mboundView4);
    }
}
