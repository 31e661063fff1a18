/*
 * Shows or hides a loading group (image, progress bar and status text) and an included
 * empty-screen binding according to two observable Boolean flags on the view model. setVariable
 * stores the model and sets 0x4, emissions from the loading and displayEmptyScreen LiveData reach
 * onFieldChange and set 0x1 and 0x2, and executeBindings reads and clears mDirtyFlags, recomputes
 * only the values whose masks are hit and then applies them. The empty-screen binding also gets
 * the model's emptyScreenViewModel as its action, and the status text is set once per full rebind.
 * No click listeners are set in this layout.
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
import app.listeners2.WidgetBindingAdaptersKt;
import me.dravomex.raid.recognition.RaidRecognitionViewModel;
import me.pokemate.R;
import oblelix.ObleLixViewModel;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceStringDesc;

public class RaidRecognitionBinding2 extends RaidRecognitionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Five slots: 0 root, 1 image, 2 progress bar, 3 status text and 4 the included
        // empty-screen layout; no views are collected by id, so mapBindings gets null for that
        // table.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_empty_screen"},
            new int[] {4},
            new int[] {R.layout.view_empty_screen});
    }
    @Nullable
    public final ActionButtonBinding2 mboundView4;

    public RaidRecognitionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private RaidRecognitionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local ids: 0 for loading and 1 for displayEmptyScreen.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[3]
            );
        this.imageView.setTag(null);
        // The included binding is kept here as mboundView4 and registered so it follows this
        // binding's rebinds and lifecycle.
        this.mboundView4 = (ActionButtonBinding2) bindings[4];
        setContainedBinding(this.mboundView4);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and every mask tested later (0x8, 0xf, 0xe, 0xc,
                // 0xd) contains it.
                mDirtyFlags = 0x8L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only id 62, the view model, is accepted. Its bit 0x4 lies in 0xe, 0xc and 0xd, so both
        // flags and the empty-screen action are re-read while the status text is left unchanged.
        if (62 == variableId) {
            this.mViewModel = (RaidRecognitionViewModel) variable;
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
        // Local ids match the updateLiveDataRegistration calls in executeBindings: 0 for loading
        // and 1 for displayEmptyScreen.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayEmptyScreen((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayEmptyScreen(LiveData<Boolean> ViewModelDisplayEmptyScreen, int fieldId) {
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
            // Copying and clearing under the lock keeps a change that arrives mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayEmptyScreenGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelDisplayEmptyScreen = null;
        LiveData<Boolean> viewModelDisplayEmptyScreenLiveData = null;
        Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayEmptyScreenGetValue1 = null;
        ObleLixViewModel viewModelEmptyScreenViewModel = null;
        ResourceStringDesc statusTextDesc = null;
        RaidRecognitionViewModel viewModel = mViewModel;
        Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue1 = null;
        dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelLoading = null;
        LiveData<Boolean> viewModelLoadingLiveData = null;

        if ((dirtyFlags & 0x8L) != 0) {
                statusTextDesc = StringResolver.resource(StringIds.INSTANCE.getRaidRecognitionStatus());
        }
        // 0xf covers every bit; each inner block has its own mask so only the affected values are
        // re-read.
        if ((dirtyFlags & 0xfL) != 0) {


            // displayEmptyScreen is re-read for 0x2, 0x4 or 0x8. A loading emission alone (0x1)
            // skips it, and the matching view update below is skipped too, so the local false
            // default is never applied.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayEmptyScreen
                        viewModelDisplayEmptyScreen = viewModel.displayEmptyScreen;
                    }
                    if (viewModelDisplayEmptyScreen != null) {
                        // The Boolean is read from the object returned by ld(), and that same
                        // object is registered under id 1.
                        viewModelDisplayEmptyScreenLiveData = viewModelDisplayEmptyScreen.ld();
                    }
                    // Registering on each pass keeps the observer on the current model; a null
                    // argument drops the earlier observation.
                    updateLiveDataRegistration(1, viewModelDisplayEmptyScreenLiveData);


                    // A missing model, observable or value leaves null, which safeUnbox turns into
                    // false before it is passed to setVisibleIf.
                    if (viewModelDisplayEmptyScreenLiveData != null) {
                        // read viewModel.displayEmptyScreen.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayEmptyScreenGetValue1 = viewModelDisplayEmptyScreenLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayEmptyScreen.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayEmptyScreenGetValue = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayEmptyScreenGetValue1);
            }
            // The empty-screen action changes only with the model or on a full rebind.
            if ((dirtyFlags & 0xcL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.emptyScreenViewModel
                        viewModelEmptyScreenViewModel = viewModel.emptyScreenViewModel;
                    }
            }
            // Example: loading emits true, 0x1 is set, and only this block and the 0xd view update
            // run, passing true to setVisibleIf for the image, progress bar and status text.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    if (viewModelLoading != null) {
                        viewModelLoadingLiveData = viewModelLoading.ld();
                    }
                    updateLiveDataRegistration(0, viewModelLoadingLiveData);


                    if (viewModelLoadingLiveData != null) {
                        // read viewModel.loading.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue1 = viewModelLoadingLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue1);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // All three loading views receive the same flag, so they always change together.
            ViewBindingAdaptersKt.setVisibleIf(this.imageView, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
            ViewBindingAdaptersKt.setVisibleIf(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
            ViewBindingAdaptersKt.setVisibleIf(this.statusText, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView4.setAction(viewModelEmptyScreenViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The flag is applied to the included layout's root view, so the whole empty screen
            // shows or hides as one.
            ViewBindingAdaptersKt.setVisibleIf(this.mboundView4.getRoot(), androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayEmptyScreenGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The status text is a string resource description set only on a full rebind.
            WidgetBindingAdaptersKt.setBoundText(this.statusText, statusTextDesc);
        }
        // Lets the included binding apply its own pending changes in the same pass.
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.displayEmptyScreen
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
