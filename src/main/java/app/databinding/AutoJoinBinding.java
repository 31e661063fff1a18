/*
 * Binds the auto-join screen layout to an AutoJoinViewModel. The layout has a toolbar include, a
 * progress bar, and four includes inside the content frame: filter, additional criteria, queue and
 * empty screen. The visibility of the progress bar and of each of the four content includes
 * follows one Boolean LiveData of the view model. setVariable and onFieldChange only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose mask matches. The included bindings get the view model or
 * its sub-view-models, share this binding's lifecycle owner and pending state, and have their own
 * bindings run at the end of each pass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.observable.StringResolver;
import me.dravomex.raid.autojoin.AutoJoinAdditionalCriteriaViewModel;
import me.dravomex.raid.autojoin.AutoJoinViewModel;
import me.pokemate.R;
import oblelix.ObleLixViewModel;
import app.icons.StringIds;

public class AutoJoinBinding extends AutoJoinBindingBase  {

    /**
     * Tells mapBindings which include tags become included bindings and which slot of the bindings
     * array each one fills.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The 8 is the total slot count, 0 to 7, and matches the 8 passed to mapBindings in the
        // public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Index 0 is the root layout. Its include goes to slot 3, which the constructor casts to
        // ToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"view_bound_toolbar"},
            new int[] {3},
            new int[] {R.layout.view_bound_toolbar});
        // Index 1 is the content frame. Its four includes fill slots 4 to 7, which the constructor
        // casts to the filter, additional-criteria, queue and empty-screen bindings in that order.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_auto_join_filter", "fragment_auto_join_additional_criteria", "fragment_auto_join_queue", "view_empty_screen"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.fragment_auto_join_filter, R.layout.fragment_auto_join_additional_criteria,
                        R.layout.fragment_auto_join_queue, R.layout.view_empty_screen});
    }
    /**
     * Bit set of pending updates: 0x1 queue include, 0x2 toolbar include, 0x4 showLoading, 0x8
     * showAdditionalCriteria, 0x10 showFilter, 0x20 showEmpty, 0x40 showQueue, 0x80 view model
     * variable, 0x100 full invalidation. It starts as all ones, but the constructor's
     * invalidateAll replaces it with 0x100 before any pass runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout contentFrame;
    @Nullable
    public final AutoJoinBinding2 autoJoinFilter;
    @Nullable
    public final AutoJoinCriteriaBinding autoJoinAdditionalCriteria;
    @Nullable
    public final ActionButtonBinding2 emptyScreen;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Maps the inflated view tree into the 8 slots using sIncludes; no views are looked up by id
     * here, so that table is null.
     */
    public AutoJoinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    @SuppressWarnings("ConstantConditions")
    private AutoJoinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 7 is the number of local field ids this binding observes, 0 to 6, matching the cases
        // in onFieldChange. Slot 6 (queue) and slot 3 (toolbar) go to the base class, which holds
        // autoJoinQueue and toolbar.
        super(bindingComponent, root, 7
            , (AutoJoinQueueBinding) bindings[6], (ToolbarBinding) bindings[3]
            );
        // setContainedBinding marks an included binding as a child of this one; it is called once
        // for each of the five includes.
        setContainedBinding(this.autoJoinQueue);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        // Clearing the tag removes the marker that mapBindings used to find this view, so the view
        // keeps no leftover binding tag.
        this.contentFrame.setTag(null);
        this.autoJoinFilter = (AutoJoinBinding2) bindings[4];
        setContainedBinding(this.autoJoinFilter);
        this.autoJoinAdditionalCriteria = (AutoJoinCriteriaBinding) bindings[5];
        setContainedBinding(this.autoJoinAdditionalCriteria);
        this.emptyScreen = (ActionButtonBinding2) bindings[7];
        setContainedBinding(this.emptyScreen);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the first pending bits and schedules the first pass, so every view is filled once
        // the rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing. 0x100 alone is enough because every mask tested in
                // executeBindings contains it, so the next pass recomputes everything, including
                // the toolbar title that only this bit loads.
                mDirtyFlags = 0x100L;
        }
        // Each include is invalidated too, so its own bindings are recomputed when
        // executeBindingsOn runs it at the end of the pass.
        toolbar.invalidateAll();
        autoJoinFilter.invalidateAll();
        autoJoinAdditionalCriteria.invalidateAll();
        autoJoinQueue.invalidateAll();
        emptyScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are checked first, under the same lock executeBindings uses to take them. Then
        // each include is checked in turn, returning at the first one with work pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (autoJoinFilter.hasPendingBindings()) {
            return true;
        }
        if (autoJoinAdditionalCriteria.hasPendingBindings()) {
            return true;
        }
        if (autoJoinQueue.hasPendingBindings()) {
            return true;
        }
        if (emptyScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passing the owner to every include lets their LiveData observers follow the same
        // lifecycle as this binding's.
        toolbar.setLifecycleOwner(owner);
        autoJoinFilter.setLifecycleOwner(owner);
        autoJoinAdditionalCriteria.setLifecycleOwner(owner);
        autoJoinQueue.setLifecycleOwner(owner);
        emptyScreen.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the variable id of the bound view model
        if (62 == variableId) {
            this.viewModel = (AutoJoinViewModel) variable;
            synchronized(this) {
                // 0x80 is in every mask of executeBindings except the title-only test. A new view
                // model therefore re-reads all five flags and is pushed into the includes, but the
                // toolbar title is not reloaded.
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        else {
            // Any other id is not handled here, and returning false tells the caller the variable
            // was not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one bit. Ids 2 to 6 match the ids passed to
        // updateLiveDataRegistration in executeBindings; ids 0 and 1 are the queue and toolbar
        // includes.
        switch (localFieldId) {
        case 0 :
            return onChangeAutoJoinQueue((AutoJoinQueueBinding) object, fieldId);
        case 1 :
            return onChangeToolbar((ToolbarBinding) object, fieldId);
        case 2 :
            return onChangeViewModelShowLoading((LiveData) object, fieldId);
        case 3 :
            return onChangeViewModelShowAdditionalCriteria((LiveData) object, fieldId);
        case 4 :
            return onChangeViewModelShowFilter((LiveData) object, fieldId);
        case 5 :
            return onChangeViewModelShowEmpty((LiveData) object, fieldId);
        case 6 :
            return onChangeViewModelShowQueue((LiveData) object, fieldId);
        }
        // An unknown id changes no flag and returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeAutoJoinQueue(AutoJoinQueueBinding AutoJoinQueue, int fieldId) {
        // Only field id 0 marks the bit; any other id returns false, and every handler below
        // follows the same pattern. Bits 0x1 and 0x2 are tested by no mask in executeBindings, so
        // they only make the binding pending and start a pass, which ends by running the includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(LiveData ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAdditionalCriteria(LiveData ViewModelShowAdditionalCriteria, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFilter(LiveData ViewModelShowFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(LiveData ViewModelShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowQueue(LiveData ViewModelShowQueue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AutoJoinViewModel viewModel = this.viewModel;
        // The title is loaded only on a full invalidation (0x100) and is resolved from a string
        // resource using the root view's context.
        long titleFlags = 0x100L & dirtyFlags;
        String toolbarTitle = titleFlags != 0L
                ? StringResolver.INSTANCE.resource(StringIds.INSTANCE.getAutoJoinTitle()).toString(getRoot().getContext()) : null;
        AutoJoinAdditionalCriteriaViewModel viewModelAdditionalCriteriaViewModel;
        ObleLixViewModel viewModelObleLixViewModel;
        boolean viewModelShowAdditionalCriteriaGet;
        boolean viewModelShowFilterGet;
        boolean viewModelShowEmptyGet;
        boolean viewModelShowQueueGet;
        boolean viewModelShowLoadingGet;

        // 0x1fc is every bit from 0x4 up. If none is set, as in a pass caused only by 0x1 or 0x2,
        // all reads are skipped and only the includes run.
        if ((dirtyFlags & 0x1fcL) != 0L) {
            // The two sub-view-models are read only when the view model changed or everything was
            // invalidated. With a null view model both stay null, and the includes are handed
            // null.
            if ((dirtyFlags & 0x180L) != 0L && viewModel != null) {
                // read viewModel.additionalCriteriaViewModel
                viewModelAdditionalCriteriaViewModel = viewModel.getAdditionalCriteriaViewModel();
                // read viewModel.obleLixViewModel
                viewModelObleLixViewModel = viewModel.getObleLixViewModel();
            } else {
                viewModelAdditionalCriteriaViewModel = null;
                viewModelObleLixViewModel = null;
            }
            // Each block reads one moko LiveData, converts it with ld() to the androidx LiveData
            // the binding can observe, and registers it under its local field id, replacing any
            // earlier one. It then unboxes the current value, where a null holder or null value
            // gives false. Example: showFilter fires, onFieldChange sets 0x10, and only the 0x190
            // block runs, so only the filter's visibility is set.
            if ((dirtyFlags & 0x184L) != 0L) {
                // read viewModel.showLoading
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelShowLoading = viewModel != null ? viewModel.getDisplayLoading() : null;
                LiveData<Boolean> viewModelShowLoadingLiveData = viewModelShowLoading != null ? viewModelShowLoading.ld() : null;
                updateLiveDataRegistration(2, viewModelShowLoadingLiveData);
                viewModelShowLoadingGet = ViewDataBinding.safeUnbox(viewModelShowLoadingLiveData != null ? viewModelShowLoadingLiveData.getValue() : null);
            } else {
                viewModelShowLoadingGet = false;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                // read viewModel.showAdditionalCriteria
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelShowAdditionalCriteria = viewModel != null ? viewModel.getDisplayAdditionalCriteria() : null;
                LiveData<Boolean> viewModelShowAdditionalCriteriaLiveData = viewModelShowAdditionalCriteria != null ? viewModelShowAdditionalCriteria.ld() : null;
                updateLiveDataRegistration(3, viewModelShowAdditionalCriteriaLiveData);
                viewModelShowAdditionalCriteriaGet = ViewDataBinding.safeUnbox(viewModelShowAdditionalCriteriaLiveData != null ? viewModelShowAdditionalCriteriaLiveData.getValue() : null);
            } else {
                viewModelShowAdditionalCriteriaGet = false;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                // read viewModel.showFilter
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelShowFilter = viewModel != null ? viewModel.getDisplayFilter() : null;
                LiveData<Boolean> viewModelShowFilterLiveData = viewModelShowFilter != null ? viewModelShowFilter.ld() : null;
                updateLiveDataRegistration(4, viewModelShowFilterLiveData);
                viewModelShowFilterGet = ViewDataBinding.safeUnbox(viewModelShowFilterLiveData != null ? viewModelShowFilterLiveData.getValue() : null);
            } else {
                viewModelShowFilterGet = false;
            }
            // The queue uses local id 6 and bit 0x40, and the empty screen below uses id 5 and bit
            // 0x20. These ids must match the onFieldChange cases, or a change would mark the wrong
            // bit.
            if ((dirtyFlags & 0x1c0L) != 0L) {
                // read viewModel.showQueue
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelShowQueue = viewModel != null ? viewModel.getDisplayQueue() : null;
                LiveData<Boolean> viewModelShowQueueLiveData = viewModelShowQueue != null ? viewModelShowQueue.ld() : null;
                updateLiveDataRegistration(6, viewModelShowQueueLiveData);
                viewModelShowQueueGet = ViewDataBinding.safeUnbox(viewModelShowQueueLiveData != null ? viewModelShowQueueLiveData.getValue() : null);
            } else {
                viewModelShowQueueGet = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                // read viewModel.showEmpty
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> viewModelShowEmpty = viewModel != null ? viewModel.getDisplayEmptyScreen() : null;
                LiveData<Boolean> viewModelShowEmptyLiveData = viewModelShowEmpty != null ? viewModelShowEmpty.ld() : null;
                updateLiveDataRegistration(5, viewModelShowEmptyLiveData);
                viewModelShowEmptyGet = ViewDataBinding.safeUnbox(viewModelShowEmptyLiveData != null ? viewModelShowEmptyLiveData.getValue() : null);
            } else {
                viewModelShowEmptyGet = false;
            }
        } else {
            // No value bit is set here, so none of the code below that reads these defaults will
            // run.
            viewModelShowLoadingGet = false;
            viewModelShowEmptyGet = false;
            viewModelShowQueueGet = false;
            viewModelShowAdditionalCriteriaGet = false;
            viewModelAdditionalCriteriaViewModel = null;
            viewModelObleLixViewModel = null;
            viewModelShowFilterGet = false;
        }
        if ((dirtyFlags & 0x180L) != 0L) {
                // The includes get their inputs before their own bindings run at the end of this
                // pass, so they bind against the new view model in the same pass.
                this.autoJoinQueue.setViewModel(viewModel);
                this.autoJoinFilter.setAutoJoinViewModel(viewModel);
                this.autoJoinAdditionalCriteria.setViewModel(viewModelAdditionalCriteriaViewModel);
                this.emptyScreen.setAction(viewModelObleLixViewModel);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
                // setVisibleIf ties each include's root to its Boolean. A view is touched only
                // when its own LiveData, the view model or a full invalidation is dirty, so the
                // false defaults above are never applied.
                ViewBindingAdaptersKt.setVisibleIf(this.autoJoinQueue.getRoot(), viewModelShowQueueGet);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
                ViewBindingAdaptersKt.setVisibleIf(this.autoJoinFilter.getRoot(), viewModelShowFilterGet);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
                ViewBindingAdaptersKt.setVisibleIf(this.autoJoinAdditionalCriteria.getRoot(), viewModelShowAdditionalCriteriaGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
                ViewBindingAdaptersKt.setVisibleIf(this.emptyScreen.getRoot(), viewModelShowEmptyGet);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
                ViewBindingAdaptersKt.setVisibleIf(this.progressBar, viewModelShowLoadingGet);
        }
        if (titleFlags != 0L) {
            this.toolbar.setTitle(toolbarTitle);
        }
        // Runs each include's pending bindings now instead of waiting for its own scheduled
        // rebind, so parent and children update together.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(autoJoinFilter);
        ViewDataBinding.executeBindingsOn(autoJoinAdditionalCriteria);
        ViewDataBinding.executeBindingsOn(autoJoinQueue);
        ViewDataBinding.executeBindingsOn(emptyScreen);
    }
}
