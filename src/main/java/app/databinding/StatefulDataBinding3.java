/*
 * Binds a swipe-to-refresh screen with a progress bar, a content frame and an included
 * empty-screen layout to a BaseStatefulDataViewModel. Four LiveData values of the view model
 * (loading, error, contentVisible, empty) are observed as local fields 0 to 3. Their callbacks and
 * setViewModel only set dirty bits, and executeBindings re-reads just the affected values and
 * toggles the matching views. The included binding is invalidated, checked for pending work, given
 * the lifecycle owner and executed together with this one. A pull to refresh reaches
 * _internalCallbackOnClick, which calls onRetry.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.observable.ObservableData;
import me.pokemate.generated.callback.OnClickListener;
import oblelix.ObleLixViewModel;
import me.dravomex.viewmodel.BaseStatefulDataViewModel;
import me.pokemate.R;
import app.listeners2.ViewBindingAdaptersKt;

public class StatefulDataBinding3 extends StatefulDataBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are five binding slots; the include placed in slot 1 (emptyFrame) inflates
        // view_empty_screen, and its binding is stored in slot 4, which the constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"view_empty_screen"}, new int[] {4}, new int[] {R.layout.view_empty_screen});
    }
    // bits 0-3: live data fields, bit 4: view model, bit 5: initial binding
    public long dirtyFlags = -1;
    public final @Nullable ActionButtonBinding2 emptyScreenBinding;
    public final @NonNull SwipeRefreshLayout refreshLayout;
    public final @NonNull FrameLayout emptyFrame;
    public final @NonNull FrameLayout contentFrame;
    public final @NonNull ProgressBar progressBar;
    public final @Nullable View.OnClickListener clickListener;

    public StatefulDataBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private StatefulDataBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] binicon) {
        // 4 is the count of observed local fields, one for each LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 4
            , (FrameLayout) binicon[3]
            );
        this.refreshLayout = (SwipeRefreshLayout) binicon[0];
        this.emptyFrame = (FrameLayout) binicon[1];
        this.contentFrame = (FrameLayout) binicon[3];
        this.emptyScreenBinding = (ActionButtonBinding2)binicon[4];
        // Marks the included binding as contained, so its rebind requests go through this binding,
        // which runs it at the end of executeBindings.
        this.setContainedBinding(this.emptyScreenBinding);
        this.progressBar = (ProgressBar) binicon[2];
        this.progressBar.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyFrame.setTag(null);
        this.contentFrame.setTag(null);
        setRootTag(root);
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding can hold pending work of its own, so both must be idle for this to
        // return false.
        if (emptyScreenBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so a full rebind also redraws the empty screen.
        emptyScreenBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((BaseStatefulDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseStatefulDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each local field id maps to one LiveData: 0 loading, 1 error, 2 contentVisible
                // and 3 empty, matching the ids passed to updateLiveDataRegistration.
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelError((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelContentVisible((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEmpty((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        // A change in the LiveData value arrives as fieldId 0 and sets bit 0x1; other ids return
        // false. The three handlers below follow the same rule for bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(LiveData<Boolean> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisible(LiveData<Boolean> ViewModelContentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(LiveData<Boolean> ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once into a local, so every branch in this pass uses the same
        // instance.
        BaseStatefulDataViewModel viewModel = this.mViewModel;
        boolean viewModelEmptyGetValue = false;
        ObservableData viewModelEmpty = null;
        LiveData viewModelEmptyLiveData = null;
        boolean viewModelErrorGetValue = false;
        boolean viewModelContentVisibleGetValue = false;
        boolean viewModelLoadingGetValue = false;
        ObservableData viewModelLoading = null;
        LiveData viewModelLoadingLiveData = null;
        ObservableData viewModelError = null;
        LiveData viewModelErrorLiveData = null;
        ObleLixViewModel viewModelEmptyScreenViewModel = null;
        ObservableData viewModelContentVisible = null;
        LiveData viewModelContentVisibleLiveData = null;

        // 0x3f covers all six bits. Each inner mask is one LiveData bit plus the view-model bit
        // 0x10 and the initial bit 0x20, for example 0x38 for empty. A new view model therefore
        // re-reads every value, while a single LiveData change re-reads only its own.
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.empty
                            viewModelEmpty = viewModel.empty;
                        }
                        if (viewModelEmpty != null) {
                            viewModelEmptyLiveData = (MutableLiveData) viewModelEmpty.liveData;
                        }
                        // Registering under id 3 on each such pass switches the observer when the
                        // view model changes; a null LiveData unregisters it, and the value then
                        // stays false.
                        updateLiveDataRegistration(3, viewModelEmptyLiveData);

                        if (viewModelEmptyLiveData != null) {
                            // read viewModel.empty.get()
                            viewModelEmptyGetValue = ViewDataBinding.safeUnbox((Boolean) viewModelEmptyLiveData.getValue());
                        }
                    }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.error
                            viewModelError = viewModel.error;
                        }
                        if (viewModelError != null) {
                            viewModelErrorLiveData = (MutableLiveData) viewModelError.liveData;
                        }
                        updateLiveDataRegistration(1, viewModelErrorLiveData);

                        if (viewModelErrorLiveData != null) {
                            // read viewModel.error.get()
                            viewModelErrorGetValue = ViewDataBinding.safeUnbox((Boolean) viewModelErrorLiveData.getValue());
                        }
                    }
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emptyScreenViewModel
                            viewModelEmptyScreenViewModel = viewModel.emptyScreenViewModel;
                        }
                    }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.contentVisible
                            viewModelContentVisible = viewModel.contentVisible;
                        }
                        if (viewModelContentVisible != null) {
                            viewModelContentVisibleLiveData = (MutableLiveData) viewModelContentVisible.liveData;
                        }
                        updateLiveDataRegistration(2, viewModelContentVisibleLiveData);

                        if (viewModelContentVisibleLiveData != null) {
                            // read viewModel.contentVisible.get()
                            viewModelContentVisibleGetValue = ViewDataBinding.safeUnbox((Boolean) viewModelContentVisibleLiveData.getValue());
                        }
                    }
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.loading;
                        }
                        if (viewModelLoading != null) {
                            viewModelLoadingLiveData = (MutableLiveData) viewModelLoading.liveData;
                        }
                        updateLiveDataRegistration(0, viewModelLoadingLiveData);

                        if (viewModelLoadingLiveData != null) {
                            // read viewModel.loading.get()
                            viewModelLoadingGetValue = ViewDataBinding.safeUnbox((Boolean) viewModelLoadingLiveData.getValue());
                        }
                    }
            }
        if ((dirtyFlags & 0x30L) != 0) {

                // The empty-screen view model is handed to the included binding only on the first
                // pass or when the view model changes.
                this.emptyScreenBinding.setAction(viewModelEmptyScreenViewModel);
            }
        if ((dirtyFlags & 0x32L) != 0) {

            // The empty screen's root is shown while error is true; a null error value unboxes to
            // false and hides it.
            ViewBindingAdaptersKt.setVisibleIf(this.emptyScreenBinding.getRoot(), viewModelErrorGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.progressBar, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The refresh listener is attached once; each refresh is forwarded through
            // clickListener to _internalCallbackOnClick.
            ViewBindingAdaptersKt.setOnRefresh(this.refreshLayout, this.clickListener);
        }
        // The refreshing indicator follows the empty value, not loading; loading drives only the
        // progress bar above.
        if ((dirtyFlags & 0x38L) != 0) {

            // viewModelEmpty.get()
            ViewBindingAdaptersKt.setRefreshing(this.refreshLayout, viewModelEmptyGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewBindingAdaptersKt.setVisibleIf(this.contentFrame, viewModelContentVisibleGetValue);
        }
        // Runs the included binding after its action was set above, so the empty screen shows the
        // new view model in the same pass.
        ViewDataBinding.executeBindingsOn(emptyScreenBinding);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        // Forwarding the owner lets the included binding observe its own LiveData under the same
        // lifecycle.
        emptyScreenBinding.setLifecycleOwner(lifecycle_owner);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {

        BaseStatefulDataViewModel viewModel = this.mViewModel;
        // viewModel != null
        if ((viewModel != null ? 1 : 0) != 0) {

            // A refresh with no view model set does nothing; otherwise onRetry is called on each
            // refresh.
            viewModel.onRetry();
        }
    }
}
