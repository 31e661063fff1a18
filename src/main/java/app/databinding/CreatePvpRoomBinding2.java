/*
 * Connects the PvP-room creation layout to a CreatePvpRoomViewModel through Android data binding.
 * setVariable stores the view model and marks it dirty. executeBindings then reads nine LiveData
 * values from it, registers an observer on each, and applies them to four option rows, two lists,
 * a spinner, the create button and an error screen. Each LiveData callback ORs one bit into
 * mDirtyFlags, so the next pass refreshes only the views tied to that value. Six generated click
 * listeners route through _internalCallbackOnClick to the current view model, and lifecycle owner,
 * invalidation and pending checks are forwarded to the six included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import oblelix.ObleLixViewModel;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import dev.icerock.moko.resources.StringResource;
import me.pokemate.generated.callback.OnClickListener;
import me.dravomex.battle.matcher.CreatePvpRoomViewModel;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;
import me.dravomex.network.model.PvpRoomConfig;
import me.pokemate.R;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

public class CreatePvpRoomBinding2 extends CreatePvpRoomBinding implements OnClickListener.Listener {
    /**
     * Includes sit in two places: the toolbar and empty-screen layouts directly under the root
     * (slots 9 and 10), and four copies of the option-row layout under the LinearLayout in slot 7
     * (slots 11 to 14).
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Views located by id alone, with no binding expressions: progress bar (15), settings scroll
     * view (16) and button area (17).
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Error-screen include from slot 10. Its root is visible only while hasError is true, and its
     * action is the view model's confirmation dialog.
     */
    @Nullable
    public final ActionButtonBinding2 emptyScreen;

    /**
     * Each generated listener carries a source id that _internalCallbackOnClick switches on:
     * cancel 1, rank options 2, league options 3, opponent rank 4, opponent level 5, create battle
     * 6.
     */
    @Nullable
    public final View.OnClickListener cancelClickListener;
    @Nullable
    public final View.OnClickListener createBattleClickListener;
    @Nullable
    public final View.OnClickListener leagueOptionsClickListener;
    @Nullable
    public final View.OnClickListener opponentLevelOptionsClickListener;
    @Nullable
    public final View.OnClickListener opponentRankOptionsClickListener;
    @Nullable
    public final View.OnClickListener rankOptionsClickListener;
    /**
     * Bit n (value 1 << n) marks observer id n from onFieldChange, ids 0 to 13. 0x4000 means a new
     * view model was set, and 0x8000 means full invalidation. Read and written only inside
     * synchronized(this).
     */
    public long mDirtyFlags;

    static {
        // Eighteen slots: 0 root, 1 to 8 tagged views, 9 to 14 includes, 15 to 17 id-only views.
        sIncludes = new IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"view_bound_toolbar_desc", "view_empty_screen"}, new int[]{9, 10}, new int[]{R.layout.view_bound_toolbar_desc, R.layout.view_empty_screen});
        sIncludes.setIncludes(7, new String[]{"view_option_item_title_and_value", "view_option_item_title_and_value", "view_option_item_title_and_value", "view_option_item_title_and_value"}, new int[]{11, 12, 13, 14}, new int[]{R.layout.view_option_item_title_and_value, R.layout.view_option_item_title_and_value, R.layout.view_option_item_title_and_value, R.layout.view_option_item_title_and_value});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pbProgressBar, 15);
        sViewsWithIds.put(R.id.svRoomSettings, 16);
        sViewsWithIds.put(R.id.buttonArea, 17);
    }

    public CreatePvpRoomBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated view tree once and fills all eighteen slots before the private
        // constructor casts them into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private CreatePvpRoomBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of local observer ids, matching cases 0 to 13 in onFieldChange.
        super(bindingComponent, root, 14, (SecondaryButton) bindings[4], (PrimaryButton) bindings[8], (ButtonArea) bindings[17], (DualSelectBinding) bindings[12], (DualSelectBinding) bindings[14], (DualSelectBinding) bindings[11], (DualSelectBinding) bindings[13], (LinearLayout) bindings[6], (LinearLayout) bindings[1], (ProgressBar) bindings[5], (ProgressBar) bindings[15], (ScrollView) bindings[16], (ToolbarBinding3) bindings[9], (TextView) bindings[3], (TextView) bindings[2]);
        mDirtyFlags = -1;

        cancelButton.setTag(null);
        createButton.setTag(null);
        setContainedBinding(slotOne);
        setContainedBinding(slotTwo);
        setContainedBinding(slotThree);
        setContainedBinding(slotFour);
        leftList.setTag(null);
        rightList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        emptyScreen = (ActionButtonBinding2) bindings[10];
        setContainedBinding(emptyScreen);
        ((LinearLayout) bindings[7]).setTag(null);
        progressSpinner.setTag(null);
        setContainedBinding(toolbar);
        statusText.setTag(null);
        hintText.setTag(null);

        setRootTag(root);
        // The listeners are final fields, so they are built here. They must exist before the first
        // pass, which attaches them only under full invalidation.
        leagueOptionsClickListener = new OnClickListener(this, 3);
        opponentRankOptionsClickListener = new OnClickListener(this, 4);
        opponentLevelOptionsClickListener = new OnClickListener(this, 5);
        cancelClickListener = new OnClickListener(this, 1);
        createBattleClickListener = new OnClickListener(this, 6);
        rankOptionsClickListener = new OnClickListener(this, 2);
        // Sets just 0x8000, which passes every mask in executeBindings, and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each case reads this.viewModel at click time, so a view model set after the listeners
        // were attached is still reached. With no view model, the click does nothing.
        switch (sourceId) {
            case 1: {
                CreatePvpRoomViewModel viewModel = this.viewModel;
                boolean viewModelNonNull4 = viewModel != null;
                if (viewModelNonNull4) {
                    viewModel.onCancelPvpRoomClicked();
                }
                break;
            }
            case 2: {
                CreatePvpRoomViewModel viewModel = this.viewModel;
                boolean viewModelNonNull1 = viewModel != null;
                if (viewModelNonNull1) {
                    viewModel.onRankOptionsClicked();
                }
                break;
            }
            case 3: {
                CreatePvpRoomViewModel viewModel = this.viewModel;
                boolean viewModelNonNull9 = viewModel != null;
                if (viewModelNonNull9) {
                    viewModel.onLeagueOptionsClicked();
                }
                break;
            }
            case 4: {
                CreatePvpRoomViewModel viewModel = this.viewModel;
                boolean viewModelNonNull5 = viewModel != null;
                if (viewModelNonNull5) {
                    viewModel.onOpponentRankOptionsClicked();
                }
                break;
            }
            case 5: {
                CreatePvpRoomViewModel viewModel = this.viewModel;
                boolean viewModelNonNull10 = viewModel != null;
                if (viewModelNonNull10) {
                    viewModel.onOpponentLevelOptionsClicked();
                }
                break;
            }
            case 6: {
                CreatePvpRoomViewModel viewModel = this.viewModel;
                boolean viewModelNonNull7 = viewModel != null;
                if (viewModelNonNull7) {
                    viewModel.onCreateBattleClicked();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a LiveData change during this pass sets a
        // new bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ResourceStringDesc battleResources = null;
        ResourceStringDesc createButtonResources = null;
        ResourceStringDesc opponentLevelResources = null;
        ResourceStringDesc rankResources = null;
        ResourceStringDesc leagueResources = null;
        ResourceStringDesc opponentRankResources = null;
        ResourceStringDesc cancelResources = null;
        ResourceStringDesc hintResources = null;
        ResourceStringDesc statusResources = null;
        MutableLiveData<Boolean> isLoadingLiveData = null;
        MutableLiveData<Boolean> hasErrorLiveData = null;
        MutableLiveData<Boolean> isCreatingLiveData = null;
        LiveData<StringDesc> selectedOpponentLevelLiveData = null;
        LiveData<StringDesc> userRankLiveData = null;
        LiveData<StringDesc> selectedLeagueLiveData = null;
        LiveData<StringDesc> selectedOpponentRankLiveData = null;
        LiveData<Boolean> isOptionsScreenLiveData = null;
        LiveData<Boolean> isPollingScreenLiveData = null;
        StringDesc userRank = null;
        StringDesc selectedLeague = null;
        StringDesc selectedOpponentLevel = null;
        StringDesc selectedOpponentRank = null;
        ObleLixViewModel confirmationDialog = null;
        CreatePvpRoomViewModel viewModel = this.viewModel;

        // Static texts are only resolved on a full rebind.
        boolean viewModelInitialized = (dirtyFlags & 0x8000L) != 0;
        // Only invalidateAll sets 0x8000. Replacing the view model (0x4000) therefore neither
        // re-resolves these labels nor reattaches the click listeners below.
        if (viewModelInitialized) {
            // One key yields two separate descs: one for the create button label and one for the
            // toolbar title.
            StringResource createBattleKey = StringIds.INSTANCE.getCreateBattleTitle();
            createButtonResources = StringResolver.resource(createBattleKey);
            battleResources = StringResolver.resource(createBattleKey);
            opponentLevelResources = StringResolver.resource(StringIds.INSTANCE.getOpponentLevelTitle());
            rankResources = StringResolver.resource(StringIds.INSTANCE.getRankTitle());
            leagueResources = StringResolver.resource(StringIds.INSTANCE.getLeagueTitle());
            opponentRankResources = StringResolver.resource(StringIds.INSTANCE.getOpponentRankTitle());
            cancelResources = StringResolver.resource(StringIds.INSTANCE.getCancelTitle());
            hintResources = StringResolver.resource(StringIds.INSTANCE.getRoomHint());
            statusResources = StringResolver.resource(StringIds.INSTANCE.getRoomStatus());
        }
        boolean hasError = false;
        boolean isLoading = false;
        boolean isPollingScreenVisible = false;
        boolean isOptionsScreenVisible = false;
        boolean isCreating = false;
        // 0xc7f9 covers bits 0 and 3 to 10 plus 0x4000 and 0x8000, which are every
        // view-model-derived value. Changes in bits 1, 2, 11, 12 or 13 (included bindings) skip
        // all reads. Example: an error change sets 128, so 0xc7f9 & 128 is nonzero, but inside the
        // block only the 0xc080 test passes.
        if ((dirtyFlags & 0xc7f9L) != 0) {
            // Each inner mask is 0xc000 plus that value's own bit. A value is re-read when it
            // fires, when a new view model arrives, or on full invalidation.
            if ((dirtyFlags & 0xc010L) != 0) {
                MutableLiveData isLoadingData = null;
                if (viewModel != null) {
                    isLoadingData = viewModel.isLoading().ld();
                }
                if (isLoadingData != null) {
                    isLoadingLiveData = (MutableLiveData<Boolean>) isLoadingData;
                }
                // Moves observer id 4 onto this LiveData, so later changes return as bit 16.
                this.updateLiveDataRegistration(4, isLoadingLiveData);
                Boolean isLoading1 = isLoadingLiveData == null ? null : isLoadingLiveData.getValue();
                // safeUnbox maps a null or unset Boolean to false, so the spinner stays hidden
                // until loading is reported as true.
                isLoading = ViewDataBinding.safeUnbox(isLoading1);
            }
            // The confirmation dialog is a plain value with no observer. It refreshes only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc000L) != 0) {
                if (viewModel != null) {
                    confirmationDialog = viewModel.getConfirmationDialog();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                if (viewModel != null) {
                    userRankLiveData = viewModel.getUserRankDisplayName().ld();
                }
                // Observer id 3 tracks the user's rank text; when it fires, bit 8 reruns this
                // block and updates slotThree's second item.
                this.updateLiveDataRegistration(3, userRankLiveData);
                if (userRankLiveData != null) {
                    userRank = userRankLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc001L) != 0) {
                if (viewModel != null) {
                    selectedLeagueLiveData = viewModel.getSelectedLeagueDisplayName().ld();
                }
                this.updateLiveDataRegistration(0, selectedLeagueLiveData);
                if (selectedLeagueLiveData != null) {
                    selectedLeague = selectedLeagueLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                MutableLiveData hasErrorData = null;
                if (viewModel != null) {
                    hasErrorData = viewModel.getHasError().ld();
                }
                if (hasErrorData != null) {
                    hasErrorLiveData = (MutableLiveData<Boolean>) hasErrorData;
                }
                // Observer id 7, returning as bit 128. The resulting flag drives only the empty
                // screen's visibility.
                this.updateLiveDataRegistration(7, hasErrorLiveData);
                Boolean hasError1 = hasErrorLiveData == null ? null : hasErrorLiveData.getValue();
                hasError = ViewDataBinding.safeUnbox(hasError1);
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                if (viewModel != null) {
                    selectedOpponentLevelLiveData = viewModel.getSelectedOpponentLevelDisplayName().ld();
                }
                this.updateLiveDataRegistration(9, selectedOpponentLevelLiveData);
                if (selectedOpponentLevelLiveData != null) {
                    selectedOpponentLevel = selectedOpponentLevelLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                if (viewModel != null) {
                    selectedOpponentRankLiveData = viewModel.getSelectedOpponentRankDisplayName().ld();
                }
                this.updateLiveDataRegistration(8, selectedOpponentRankLiveData);
                if (selectedOpponentRankLiveData != null) {
                    selectedOpponentRank = selectedOpponentRankLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                MutableLiveData isCreatingData = null;
                if (viewModel != null) {
                    isCreatingData = viewModel.isCreating().ld();
                }
                if (isCreatingData != null) {
                    isCreatingLiveData = (MutableLiveData<Boolean>) isCreatingData;
                }
                // Observer id 6, returning as bit 64. Its value becomes the create button's
                // enabled state below.
                this.updateLiveDataRegistration(6, isCreatingLiveData);
                Boolean isCreating1 = isCreatingLiveData == null ? null : isCreatingLiveData.getValue();
                isCreating = ViewDataBinding.safeUnbox(isCreating1);
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                if (viewModel != null) {
                    isPollingScreenLiveData = viewModel.getDisplayPollingScreen().ld();
                }
                this.updateLiveDataRegistration(5, isPollingScreenLiveData);
                Boolean isPollingScreenVisible1 = isPollingScreenLiveData == null ? null : isPollingScreenLiveData.getValue();
                isPollingScreenVisible = ViewDataBinding.safeUnbox(isPollingScreenVisible1);
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                if (viewModel != null) {
                    isOptionsScreenLiveData = viewModel.getDisplayOptionsScreen().ld();
                }
                // Observer id 10, returning as bit 1024, controls the options list. Polling uses
                // id 5 and bit 32 and controls the other list.
                this.updateLiveDataRegistration(10, isOptionsScreenLiveData);
                Boolean isVisible = isOptionsScreenLiveData == null ? null : isOptionsScreenLiveData.getValue();
                isOptionsScreenVisible = ViewDataBinding.safeUnbox(isVisible);
            }
        }
        // Each option row gets a click listener on its root and a static title as its first item:
        // slotOne league, slotTwo opponent level, slotThree rank, slotFour opponent rank.
        if (viewModelInitialized) {
            cancelButton.setOnClickListener(cancelClickListener);
            ViewBindingAdaptersKt.setSecondaryButtonText(cancelButton, cancelResources);
            createButton.setOnClickListener(createBattleClickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(createButton, createButtonResources);
            slotOne.getRoot().setOnClickListener(leagueOptionsClickListener);
            slotOne.setFirstItem(leagueResources);
            slotTwo.getRoot().setOnClickListener(opponentLevelOptionsClickListener);
            slotTwo.setFirstItem(opponentLevelResources);
            slotThree.getRoot().setOnClickListener(rankOptionsClickListener);
            slotThree.setFirstItem(rankResources);
            slotFour.getRoot().setOnClickListener(opponentRankOptionsClickListener);
            slotFour.setFirstItem(opponentRankResources);
            toolbar.setViewModel(battleResources);
            WidgetBindingAdaptersKt.setTextValue(statusText, statusResources);
            WidgetBindingAdaptersKt.setTextValue(hintText, hintResources);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            createButton.setEnabled(isCreating);
        }
        // Each row's second item shows the current selection for the same option its title and
        // click id name, so the four rows stay paired by position.
        if ((dirtyFlags & 0xc001L) != 0) {
            slotOne.setSecondItem(selectedLeague);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            slotTwo.setSecondItem(selectedOpponentLevel);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            slotThree.setSecondItem(userRank);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            slotFour.setSecondItem(selectedOpponentRank);
        }
        // The options list and the polling list follow two independent flags, so both or neither
        // can be visible if the view model reports that.
        if ((dirtyFlags & 0xc400L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(leftList, isOptionsScreenVisible);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(rightList, isPollingScreenVisible);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            emptyScreen.setAction(confirmationDialog);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            // Only the empty screen's root visibility follows hasError. Its own content bindings
            // still run on every pass through executeBindingsOn below.
            ViewBindingAdaptersKt.setVisibleIf(emptyScreen.getRoot(), hasError);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(progressSpinner, isLoading);
        }
        // Included bindings execute after their inputs are set in this pass, so new values reach
        // their views immediately.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(emptyScreen);
        ViewDataBinding.executeBindingsOn(slotThree);
        ViewDataBinding.executeBindingsOn(slotOne);
        ViewDataBinding.executeBindingsOn(slotFour);
        ViewDataBinding.executeBindingsOn(slotTwo);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x8000 alone already passes every mask and so covers
            // any pending bit.
            mDirtyFlags = 0x8000L;
        }
        toolbar.invalidateAll();
        emptyScreen.invalidateAll();
        slotThree.invalidateAll();
        slotOne.invalidateAll();
        slotFour.invalidateAll();
        slotTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit, or if any of the six includes still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (emptyScreen.hasPendingBindings()) {
            return true;
        }
        if (slotThree.hasPendingBindings()) {
            return true;
        }
        if (slotOne.hasPendingBindings()) {
            return true;
        }
        if (slotFour.hasPendingBindings()) {
            return true;
        }
        if (slotTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Only whole-object changes (field id 0) mark the binding dirty.
    @Override
    public boolean onFieldChange(int mask, Object object, int i) {
        // mask is the local observer id. Ids 0 and 3 to 10 are view-model LiveData registered in
        // executeBindings, and 1, 2, 11, 12 and 13 are the included bindings.
        switch (mask) {
            case 0:
                return onChangeViewModelSelectedLeagueDisplayNameLiveData((LiveData<StringDesc>) object, i);
            case 1:
                return onChangeSlotOne((DualSelectBinding) object, i);
            case 2:
                return onChangeSlotThree((DualSelectBinding) object, i);
            case 3:
                return onChangeViewModelUserRankDisplayNameLiveData((LiveData<StringDesc>) object, i);
            case 4:
                return onChangeViewModelIsLoadingLiveData((LiveData<Boolean>) object, i);
            case 5:
                return onChangeViewModelIsPollingScreenLiveData((LiveData<Boolean>) object, i);
            case 6:
                return onChangeViewModelIsCreatingLiveData((LiveData<Boolean>) object, i);
            case 7:
                return onChangeViewModelHasErrorLiveData((LiveData<Boolean>) object, i);
            case 8:
                return onChangeViewModelSelectedOpponentRankDisplayNameLiveData((LiveData<StringDesc>) object, i);
            case 9:
                return onChangeViewModelSelectedOpponentLevelDisplayNameLiveData((LiveData<StringDesc>) object, i);
            case 10:
                return onChangeViewModelIsOptionsScreenLiveData((LiveData<Boolean>) object, i);
            case 11:
                return onChangeToolbar((ToolbarBinding3) object, i);
            case 12:
                return onChangeSlotFour((DualSelectBinding) object, i);
            case 13:
                return onChangeSlotTwo((DualSelectBinding) object, i);
        }
        return false;
    }

    /**
     * Every handler below follows the same rule: it ignores sub-field ids other than 0 and ORs in
     * 1 << mask, e.g. id 9 gives 512.
     */
    private boolean onChangeViewModelSelectedLeagueDisplayNameLiveData(LiveData<StringDesc> object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeSlotOne(DualSelectBinding object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeSlotThree(DualSelectBinding object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelUserRankDisplayNameLiveData(LiveData<StringDesc> object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModelIsLoadingLiveData(LiveData<Boolean> object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeViewModelIsPollingScreenLiveData(LiveData<Boolean> object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeViewModelIsCreatingLiveData(LiveData<Boolean> object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onChangeViewModelHasErrorLiveData(LiveData<Boolean> object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        return true;
    }

    private boolean onChangeViewModelSelectedOpponentRankDisplayNameLiveData(LiveData<StringDesc> object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 256L;
        }
        return true;
    }

    private boolean onChangeViewModelSelectedOpponentLevelDisplayNameLiveData(LiveData<StringDesc> object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        return true;
    }

    private boolean onChangeViewModelIsOptionsScreenLiveData(LiveData<Boolean> object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1024L;
        }
        return true;
    }

    /**
     * A toolbar change sets 2048, which no mask in executeBindings tests. Like the slot bits 2, 4,
     * 4096 and 8192, it only keeps the binding pending until the next pass clears it.
     */
    private boolean onChangeToolbar(ToolbarBinding3 object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2048L;
        }
        return true;
    }

    private boolean onChangeSlotFour(DualSelectBinding object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4096L;
        }
        return true;
    }

    private boolean onChangeSlotTwo(DualSelectBinding object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8192L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Forwarding the owner lets LiveData observers in each include follow the same lifecycle
        // as this binding's own observers.
        super.setLifecycleOwner(owner);
        toolbar.setLifecycleOwner(owner);
        emptyScreen.setLifecycleOwner(owner);
        slotThree.setLifecycleOwner(owner);
        slotOne.setLifecycleOwner(owner);
        slotFour.setLifecycleOwner(owner);
        slotTwo.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean success = true;
        // Only variable id 62 is accepted; any other id returns false and changes nothing.
        if (62 == variableId) {
            this.viewModel = (CreatePvpRoomViewModel) variable;
            synchronized (this) {
                // Bit 0x4000 makes the next pass reload every view-model value and move all nine
                // observers onto the new view model's LiveData. Static labels and listeners stay
                // as they were.
                mDirtyFlags |= 16384L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            success = false;
        }
        return success;
    }
}
