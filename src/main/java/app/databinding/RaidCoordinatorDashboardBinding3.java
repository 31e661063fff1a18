/*
 * Binds the raid coordinator dashboard to a RaidCoordinatorDashboardViewModel: a loading view, a
 * kick-layer overlay, two scroll areas, an included state view (contentBinding) and an included
 * kick layer (kickLayerBinding). executeBindings reads LiveData from the view model in three
 * groups and registers each LiveData for change notification. It uses bit masks over dirtyFlags so
 * that only values whose sources changed are recomputed and applied. onFieldChange receives those
 * notifications and only marks bits; the actual work waits for the next binding pass. The two
 * included bindings are invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardViewModel;
import me.pokemate.R;

public class RaidCoordinatorDashboardBinding3 extends RaidCoordinatorDashboardBinding2  {

    /**
     * Filled from slot 6, the view_kick_layer include placed inside slot 3. The constructor
     * registers it as a contained binding.
     */
    @Nullable
    public final KickLayerBinding kickLayerBinding;
    // views for binding
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long dirtyFlags = -1;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all. Includes are keyed by the index of their parent view: slot 2 holds
        // the state-view include at slot 5, and slot 3 holds the kick layer at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"view_raid_coordinator_dashboard_state"}, 
            new int[] {5}, 
            new int[] {R.layout.view_raid_coordinator_dashboard_state});
        sIncludes.setIncludes(3, 
            new String[] {"view_kick_layer"}, 
            new int[] {6}, 
            new int[] {R.layout.view_kick_layer});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expressions still get slots (7 and 8), so they can be handed
        // to the superclass as fields.
        sViewsWithIds.put(R.id.vgChatContainer, 7);
        sViewsWithIds.put(R.id.guideline, 8);
    }
    // views
    @NonNull
    public final android.view.View loadingView;
    @NonNull
    public final android.view.View kickLayerOverlay;

    public RaidCoordinatorDashboardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RaidCoordinatorDashboardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 5 is the number of local field ids, 0 to 4, that onFieldChange handles.
        super(bindingComponent, root, 5
            , (app.databinding.StateViewModelBinding) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            );
        // Makes this binding the container of contentBinding; kickLayerBinding is linked the same
        // way a few steps below.
        setContainedBinding(this.contentBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingView = (android.view.View) bindings[1];
        this.loadingView.setTag(null);
        this.kickLayerBinding = (KickLayerBinding) bindings[6];
        setContainedBinding(this.kickLayerBinding);
        this.kickLayerOverlay = (android.view.View) bindings[4];
        this.kickLayerOverlay.setTag(null);
        this.scrollTop.setTag(null);
        this.scrollBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask executeBindings tests, so a full pass recomputes
                // every view. The two includes are invalidated too, so their own views refresh.
                dirtyFlags = 0x40L;
        }
        contentBinding.invalidateAll();
        kickLayerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks its own flags first and then each include, so a change waiting only inside an
        // include still counts as pending.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (kickLayerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable
        if (62 == variableId) {
            setViewModel((RaidCoordinatorDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RaidCoordinatorDashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20, like 0x40, is part of every mask in executeBindings. A new view model
            // therefore re-reads all three groups and re-assigns the view models of both includes.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id matches the number passed to updateLiveDataRegistration for that source.
        // Only fieldId 0 marks a bit, and returning true tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                // viewModel.displayKickLayer.liveData
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // viewModel.displayStateView.liveData
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                // contentBinding
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                // viewModel.stateViewModelData.liveData
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                // viewModel.stateViewModelData.liveData.getValue().loadingData.liveData
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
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
        // Locals start as null or false. With no view model or an empty LiveData, the includes
        // receive null view models, and safeUnbox turns a null Boolean into false for the
        // visibility flags.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayKickLayer = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayStateView = null;
        boolean viewModelDisplayKickLayerValue = false;
        app.observable.ObservableData<java.lang.Boolean> viewModelDisplayKickLayerObservable = null;
        dev.icerock.moko.mvvm.livedata.LiveData<java.lang.Boolean> viewModelDisplayStateViewObservable = null;
        dev.icerock.moko.mvvm.livedata.MutableLiveData<me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel> viewModelStateViewModelData = null;
        me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel> viewModelStateViewModelDataLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStateViewModelDataLoadingData = null;
        boolean viewModelDisplayStateViewValue = false;
        app.observable.ObservableData<java.lang.Boolean> viewModelStateViewModelDataLoadingDataObservable = null;
        me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel viewModelStateViewModelDataValue = null;
        me.dravomex.raid.coordinator.KickLayerViewModel viewModelKickLayer = null;
        boolean viewModelStateViewModelDataLoadingDataValueOrFalse = false;

        // 0x7b is every bit except contentBinding's 0x4. A change reported only by contentBinding
        // reads nothing here and just falls through to executing the includes.
        if ((dirtyFlags & 0x7bL) != 0) {
            // Mask 0x78 covers the view model, the full rebind and the two state LiveData levels.
            // Example: loadingData emits and 0x10 is set; this block re-reads the whole chain so
            // the loading view updates, while the contentBinding mask 0x68 stays clear.
            if ((dirtyFlags & 0x78L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stateViewModelData
                        viewModelStateViewModelData = viewModel.getStateViewModelData();
                    }


                    // read viewModel.stateViewModelData.liveData
                    viewModelStateViewModelDataLiveData = (viewModelStateViewModelData != null) ? viewModelStateViewModelData.ld() : null;
                    // Registering under id 3 (and id 4 below) replaces any earlier registration
                    // for that id. When the state view model changes, the observer moves to the
                    // new loadingData source.
                    updateLiveDataRegistration(3, viewModelStateViewModelDataLiveData);


                    // read viewModel.stateViewModelData.liveData.getValue()
                    viewModelStateViewModelDataValue = (viewModelStateViewModelDataLiveData != null) ? viewModelStateViewModelDataLiveData.getValue() : null;



                    if (viewModelStateViewModelDataValue != null) {
                        // read viewModel.stateViewModelData.liveData.getValue().loadingData
                        viewModelStateViewModelDataLoadingDataObservable = viewModelStateViewModelDataValue.getLoadingData();
                    }


                    // read viewModel.stateViewModelData.liveData.getValue().loadingData.liveData
                    viewModelStateViewModelDataLoadingData = (viewModelStateViewModelDataLoadingDataObservable != null) ? viewModelStateViewModelDataLoadingDataObservable.liveData : null;
                    updateLiveDataRegistration(4, viewModelStateViewModelDataLoadingData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.stateViewModelData.liveData.getValue().loadingData.liveData.getValue())
                    viewModelStateViewModelDataLoadingDataValueOrFalse = androidx.databinding.ViewDataBinding.safeUnbox((viewModelStateViewModelDataLoadingData != null) ? viewModelStateViewModelDataLoadingData.getValue() : null);
            }
            // Mask 0x61 matches a new view model, a full rebind or a displayKickLayer emission.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayKickLayer
                        viewModelDisplayKickLayerObservable = viewModel.getDisplayKickLayer();
                    }


                    // read viewModel.displayKickLayer.liveData
                    viewModelDisplayKickLayer = (viewModelDisplayKickLayerObservable != null) ? viewModelDisplayKickLayerObservable.getLiveData() : null;
                    updateLiveDataRegistration(0, viewModelDisplayKickLayer);


                    // read viewModel.displayKickLayer.liveData.getValue()
                    viewModelDisplayKickLayerValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelDisplayKickLayer != null) ? viewModelDisplayKickLayer.getValue() : null);
            }
            // Mask 0x62 matches a new view model, a full rebind or a displayStateView emission.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayStateView
                        viewModelDisplayStateViewObservable = viewModel.getDisplayStateView();
                    }


                    // read viewModel.displayStateView.liveData
                    viewModelDisplayStateView = (viewModelDisplayStateViewObservable != null) ? viewModelDisplayStateViewObservable.ld() : null;
                    updateLiveDataRegistration(1, viewModelDisplayStateView);


                    // read viewModel.displayStateView.liveData.getValue()
                    viewModelDisplayStateViewValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelDisplayStateView != null) ? viewModelDisplayStateView.getValue() : null);
            }
            // The kick-layer view model comes from a plain getter with no LiveData, so only a new
            // view model or a full rebind (0x60) re-reads it.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.kickLayer
                    viewModelKickLayer = viewModel.getKickLayer();
                }
            }
        }
        // Uses 0x68 rather than 0x78, so that a loadingData change alone does not hand the same
        // state view model to contentBinding again.
        if ((dirtyFlags & 0x68L) != 0) {
            this.contentBinding.setViewModel(viewModelStateViewModelDataValue);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(this.loadingView, viewModelStateViewModelDataLoadingDataValueOrFalse);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.kickLayerBinding.setViewModel(viewModelKickLayer);
        }
        // The overlay and the bottom scroll area receive the same displayKickLayer value under the
        // same mask.
        if ((dirtyFlags & 0x61L) != 0) {
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(this.kickLayerOverlay, viewModelDisplayKickLayerValue);
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(this.scrollBottom, viewModelDisplayKickLayerValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            app.listeners2.ViewBindingAdaptersKt.setVisibleIf(this.scrollTop, viewModelDisplayStateViewValue);
        }
        // Runs after this binding has pushed new view models into the includes, so they bind
        // against current values in the same pass.
        executeBindingsOn(contentBinding);
        executeBindingsOn(kickLayerBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes need the owner too, or their own LiveData expressions would not be
        // observed.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
        this.kickLayerBinding.setLifecycleOwner(lifecycleOwner);
    }
    // flag mapping
    //   flag 0 (0x1L): viewModel.displayKickLayer.liveData
    //   flag 1 (0x2L): viewModel.displayStateView.liveData
    //   flag 2 (0x4L): contentBinding
    //   flag 3 (0x8L): viewModel.stateViewModelData.liveData
    //   flag 4 (0x10L): viewModel.stateViewModelData.liveData.getValue().loadingData.liveData
    //   flag 5 (0x20L): viewModel
    //   flag 6 (0x40L): null
    // flag mapping end
}
