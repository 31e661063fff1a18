/*
 * Connects the raid-room members layout to a BrideNorMembersViewModel. Four of the model's
 * LiveData values drive the toolbar subtitle, the visibility of two button areas and whether the
 * join button is enabled, and two click callbacks send button taps back into the view model.
 * setVariable and onFieldChange only set bits in mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits under the lock and updates just the views whose bits were set.
 * The join callback checks login, free invitations and the host state in turn, logging and
 * dispatching a failure event at the first check that fails, and otherwise starts the join request
 * off the main thread.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.badoo.reaktive.single.DoOnAfterKt;
import com.badoo.reaktive.single.VariousKt;

import java.util.Objects;

import app.listeners2.ViewBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import com.badoo.reaktive.scheduler.SchedulersKt;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.extensions.ReaktiveExtensionsKt;
import me.dravomex.network.model.BrideNorInfo;
import me.dravomex.network.model.BrideNorInfoResponse;
import me.dravomex.network.model.BrideNorMembersResponse;
import me.dravomex.network.model.BrideNorResponse;
import me.dravomex.raid.RaidAnalytics;
import me.dravomex.raid.RaidManager;
import me.dravomex.raid.RaidManager$joinBrideNor$1;
import me.dravomex.raid.RaidRepository;
import me.dravomex.raid.RaidRepository$joinBrideNor$1;
import me.dravomex.raid.member.BrideNorMembersViewModel;
import me.dravomex.raid.member.BrideNorMembersViewModelOnCopyTrainerNamesButtonClicked1;
import me.dravomex.raid.member.BrideNorMembersViewModel$onJoinButtonClicked$1;
import me.dravomex.raid.member.BrideNorMembersViewModel$onJoinButtonClicked$2;
import me.dravomex.raid.member.BrideNorMembersViewModel$onJoinButtonClicked$3;
import me.dravomex.raid.member.BrideNorMembersViewModel$onJoinButtonClicked$4;
import me.dravomex.raid.member.BrideNorMembersViewModelOnJoinButtonClicked5;
import me.dravomex.raid.member.BrideNorMembersViewModelOnJoinButtonClicked6;
import me.dravomex.raid.member.BrideNorJoinResponseHandler;
import me.pokemate.R;
import com.badoo.reaktive.single.ObserveOnKt;
import com.badoo.reaktive.single.SubscribeKt;
import app.icons.StringIds;
import app.resource.Resource;
import room.RaidRoomUtils;
import app.observable.StringResolver;
import dev.icerock.moko.resources.desc.StringDesc;
import app.observable.ObservableData;
import kotlin.jvm.internal.Intrinsics;
import me.dravomex.raid.RaidAnalytics.BrideNorJoinFailureReason;

/**
 * Binds the raid-room members screen to a BrideNorMembersViewModel. Dirty bits: 0x1 subtitle
 * LiveData, 0x2 included toolbar binding, 0x4 member-count warning, 0x8 introduction-input flag,
 * 0x10 join-button flag, 0x20 view model replaced, 0x40 full invalidate.
 */
public class FragmentBrideNorMembersBinding extends BrideNorMembersBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root, index 0, includes the toolbar layout at binding slot 6 and the stateful-data
        // layout at slot 7; the size 8 matches slots 0 to 7 filled by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_bound_toolbar_desc", "view_stateful_data"},
            new int[] {6, 7},
            new int[] {R.layout.view_bound_toolbar_desc,
                R.layout.view_stateful_data});
        // The ad container has an id but no binding expressions, so it only gets slot 5 and is
        // passed to the base class as a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vgAdContainer, 5);
    }
    /**
     * Included stateful-data binding at slot 7; it receives the view model itself and is
     * invalidated, rebound and given the lifecycle owner together with this binding.
     */
    @Nullable
    public final StatefulDataBinding mboundView7;
    /**
     * Join button: its enabled state follows showIntroductionInput, and its click goes to callback
     * id 1.
     */
    @NonNull
    public final PrimaryButton mboundView2;
    /**
     * Copy-names button: its click goes to callback id 2, and its text is set only on a
     * full-invalidate pass.
     */
    @NonNull
    public final PrimaryButton mboundView4;
    // click callback 2: copy trainer names button
    @Nullable
    public final View.OnClickListener mCallback9;
    // click callback 1: join button
    @Nullable
    public final View.OnClickListener mCallback8;

    public FragmentBrideNorMembersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array from the inflated root, and the private constructor
        // casts each slot to the view or included binding it holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBrideNorMembersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed local fields, ids 0 to 4, which onFieldChange dispatches on.
        super(bindingComponent, root, 5
            , (ButtonArea) bindings[3]
            , (ButtonArea) bindings[1]
            , (ToolbarBinding3) bindings[6]
            , (View) bindings[5]
            );
        // Tags are cleared so the layout's binding tags do not stay on the views once they are
        // bound.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView7 = (StatefulDataBinding) bindings[7];
        // Registering the include as a contained binding lets executeBindingsOn rebind it from
        // this binding's executeBindings.
        setContainedBinding(this.mboundView7);
        this.mboundView2 = (PrimaryButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (PrimaryButton) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.list);
        setRootTag(root);
        // Each OnClickListener forwards to _internalCallbackOnClick with its id, so ids 2 and 1
        // must match the cases in that switch.
        mCallback9 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 1);
        // Sets the full-invalidate bit, so the first executeBindings also sets the button texts
        // and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags: 0x40 alone passes every mask test in
                // executeBindings. The two children keep their own flags, so they are invalidated
                // separately.
                mDirtyFlags = 0x40L;
        }
        list.invalidateAll();
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked outside the lock because their pending state is kept in their
        // own flags.
        if (list.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the viewModel variable; any other id returns false to signal an unknown
        // variable.
        if (62 == variableId) {
            this.viewModel = (BrideNorMembersViewModel) variable;
            synchronized(this) {
                // Only the view model bit is set. Every read mask in executeBindings includes
                // 0x20, so all four LiveData values are read again from the new model.
                mDirtyFlags |= 0x20L;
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
        // localFieldId is the id given to updateLiveDataRegistration (0, 2, 3, 4) or the contained
        // toolbar binding (1). Returning true marks this binding dirty and leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubtitleToolbarData((MutableLiveData<?>) object, fieldId);
            case 1 :
                return onChangeList((ToolbarBinding3) object, fieldId);
            case 2 :
                return onChangeViewModelShowMemberCountWarning((LiveData<?>) object, fieldId);
            case 3 :
                return onChangeViewModelShowIntroductionInput((LiveData<?>) object, fieldId);
            case 4 :
                return onChangeViewModelShowJoinButton((LiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleToolbarData(MutableLiveData<?> ViewModelSubtitleToolbarData, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets a bit; any other fieldId returns false
        // and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeList(ToolbarBinding3 List, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMemberCountWarning(LiveData<?> ViewModelShowMemberCountWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowIntroductionInput(LiveData<?> ViewModelShowIntroductionInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowJoinButton(LiveData<?> ViewModelShowJoinButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        list.setLifecycleOwner(lifecycleOwner);
        this.mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change arriving during binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BrideNorMembersViewModel viewModel = this.viewModel;
        // 0x40: first binding after invalidateAll, sets the static texts and click listeners
        long initialFlags = 0x40L & dirtyFlags;
        StringDesc joinButtonText;
        StringDesc copyNamesButtonText;
        // Texts are resolved only on the full-invalidate pass; on other passes they stay null, and
        // the setters that use them are skipped.
        if (initialFlags != 0L) {
            joinButtonText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getRaidJoinButton());
            copyNamesButtonText = StringResolver.INSTANCE.resource(StringIds.INSTANCE.getRaidCopyTrainerNamesButton());
        } else {
            joinButtonText = null;
            copyNamesButtonText = null;
        }
        boolean showMemberCountWarningValue;
        boolean showJoinButtonValue;
        StringDesc subtitleToolbarDataValue;
        boolean showIntroductionInputValue;
        BrideNorMembersViewModel stateModel;

        // 0x7d covers every bit except the toolbar bit 0x2, so a toolbar-only change skips all
        // reads. Example: a showJoinButton update sets 0x10; only the 0x70 block runs, and only
        // rightButton's visibility changes.
        if ((dirtyFlags & 0x7dL) != 0L) {
            if ((dirtyFlags & 0x68L) != 0L) {
                ObservableData<?> showIntroductionInput;
                if (viewModel != null) {
                    showIntroductionInput = viewModel.showIntroductionInput;
                } else {
                    showIntroductionInput = null;
                }
                LiveData liveData;
                if (showIntroductionInput != null) {
                    liveData = (MutableLiveData) showIntroductionInput.liveData;
                } else {
                    liveData = null;
                }
                // Moves the id 3 observer to the current model's LiveData, dropping the one on a
                // replaced model; with null the old observer is only removed.
                updateLiveDataRegistration(3, liveData);
                // safeUnbox turns a null value into false, so a missing view model or unset value
                // leaves the join button disabled.
                showIntroductionInputValue = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                showIntroductionInputValue = false;
            }
            if ((dirtyFlags & 0x61L) != 0L) {
                ObservableData<?> subtitleToolbarData;
                if (viewModel != null) {
                    subtitleToolbarData = viewModel.getSubtitle();
                } else {
                    subtitleToolbarData = null;
                }
                LiveData liveData;
                if (subtitleToolbarData != null) {
                    liveData = (MutableLiveData) subtitleToolbarData.liveData;
                } else {
                    liveData = null;
                }
                // Subtitle changes reach onFieldChange under id 0 and set bit 0x1, which is why
                // this block's mask is 0x61.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    subtitleToolbarDataValue = (StringDesc) liveData.getValue();
                } else {
                    subtitleToolbarDataValue = null;
                }
            } else {
                subtitleToolbarDataValue = null;
            }
            // The stateful-data child gets the model only when it was replaced or on full
            // invalidate; otherwise stateModel is null and never applied.
            stateModel = (dirtyFlags & 0x60L) != 0L && viewModel != null ? viewModel : null;
            if ((dirtyFlags & 0x64L) != 0L) {
                ObservableData<?> showMemberCountWarning;
                if (viewModel != null) {
                    showMemberCountWarning = viewModel.getShowMemberCountWarning();
                } else {
                    showMemberCountWarning = null;
                }
                LiveData liveData;
                if (showMemberCountWarning != null) {
                    liveData = (MutableLiveData) showMemberCountWarning.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                showMemberCountWarningValue = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                showMemberCountWarningValue = false;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                ObservableData<?> showJoinButton;
                if (viewModel != null) {
                    showJoinButton = viewModel.getShowJoinButton();
                } else {
                    showJoinButton = null;
                }
                LiveData liveData;
                if (showJoinButton != null) {
                    liveData = (MutableLiveData) showJoinButton.liveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                showJoinButtonValue = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                showJoinButtonValue = false;
            }
        } else {
            showJoinButtonValue = false;
            showMemberCountWarningValue = false;
            stateModel = null;
            showIntroductionInputValue = false;
            subtitleToolbarDataValue = null;
        }
        // Each setter runs under the same mask that computed its value, so a view is never set
        // from a default false that was not read.
        if ((dirtyFlags & 0x64L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.leftButton, showMemberCountWarningValue);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.rightButton, showJoinButtonValue);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            this.mboundView7.setViewModel(stateModel);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // showIntroductionInput set to false at join time disables this button through bit 0x8
            // on the next rebind.
            this.mboundView2.setEnabled(showIntroductionInputValue);
        }
        if (initialFlags != 0L) {
            this.mboundView2.setOnClickListener(mCallback8);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.mboundView2, joinButtonText);
            this.mboundView4.setOnClickListener(mCallback9);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.mboundView4, copyNamesButtonText);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // The subtitle StringDesc is passed to the included toolbar binding as its view model
            // value.
            this.list.setViewModel(subtitleToolbarDataValue);
        }
        // Children are rebound after this binding so they apply the values just passed to them.
        executeBindingsOn(list);
        executeBindingsOn(mboundView7);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to OnClickListener in the constructor: 2 for copy names, 1 for
        // join.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                BrideNorMembersViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Logs the analytics event first, then dispatches an event carrying the view
                    // model; with no view model set, nothing happens.
                    viewModel.getRaidAnalytics().getAnalytics().logEvent("pt_copied_guest_names");
                    viewModel.getEvents().dispatchEvent(new BrideNorMembersViewModelOnCopyTrainerNamesButtonClicked1(viewModel));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                BrideNorMembersViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getLogger().info(viewModel.getLogTag(), "Join button clicked", null);
                    // All join checks need loaded data; while the response is loading, failed or
                    // absent, the tap does nothing.
                    Resource<BrideNorMembersResponse> members = viewModel.getObservableResponse().getValue();
                    if (members instanceof Resource.ResourceLoaded) {
                        Resource.ResourceLoaded<BrideNorMembersResponse> success = (Resource.ResourceLoaded<BrideNorMembersResponse>) members;
                        BrideNorResponse brideNor = success.getValue().getBrideNorResponse();
                        BrideNorInfoResponse roomInfo = success.getValue().getInfoResponse();
                        // Checks run in a fixed order, and the first failure wins: not logged in,
                        // no invitation left, raid starting, raid completed. Each failure logs,
                        // records a reason and dispatches its own event.
                        if (!viewModel.getAuthManager().isLoggedIn()) {
                            viewModel.getLogger().info(viewModel.getLogTag(), "Authentication required to join raid room", null);
                            viewModel.getRaidAnalytics().onBrideNorJoinFailedWithReason(BrideNorJoinFailureReason.AuthenticationRequired.INSTANCE);
                            viewModel.getEvents().dispatchEvent(BrideNorMembersViewModel$onJoinButtonClicked$1.INSTANCE);
                        } else if (brideNor != null && !RaidRoomUtils.hasInvitationLeft(brideNor)) {
                            viewModel.getLogger().info(viewModel.getLogTag(), "No invitation left to join raid room", null);
                            viewModel.getRaidAnalytics().onBrideNorJoinFailedWithReason(BrideNorJoinFailureReason.RoomFull.INSTANCE);
                            viewModel.getEvents().dispatchEvent(BrideNorMembersViewModel$onJoinButtonClicked$2.INSTANCE);
                        } else {
                            String closedStatus = null;
                            BrideNorInfo info;
                            String status;
                            // Status stays null when the info response or its room is missing,
                            // which matches neither state string and lets the join go ahead.
                            if (roomInfo != null && (info = roomInfo.getBrideNor()) != null) {
                                status = info.getHostState();
                            } else {
                                status = null;
                            }
                            if (Intrinsics.areEqual(status, "raid_starting")) {
                                viewModel.getLogger().info(viewModel.getLogTag(), "Raid already started", null);
                                viewModel.getRaidAnalytics().onBrideNorJoinFailedWithReason(BrideNorJoinFailureReason.RaidAlreadyStarted.INSTANCE);
                                viewModel.getEvents().dispatchEvent(BrideNorMembersViewModel$onJoinButtonClicked$3.INSTANCE);
                            } else {
                                if (roomInfo != null) {
                                    BrideNorInfo currentInfo = roomInfo.getBrideNor();
                                    if (currentInfo != null) {
                                        closedStatus = currentInfo.getHostState();
                                    }
                                }
                                // The host state is read again from the same room info;
                                // raid_completed blocks the join just as raid_starting does.
                                if (Intrinsics.areEqual(closedStatus, "raid_completed")) {
                                    viewModel.getLogger().info(viewModel.getLogTag(), "Raid Closed", null);
                                    viewModel.getRaidAnalytics().onBrideNorJoinFailedWithReason(BrideNorJoinFailureReason.RaidCompleted.INSTANCE);
                                    viewModel.getEvents().dispatchEvent(BrideNorMembersViewModel$onJoinButtonClicked$4.INSTANCE);
                                } else {
                                    // Hiding the introduction input also disables the join button
                                    // on the next rebind while the request is running.
                                    viewModel.showIntroductionInput.setValue(Boolean.FALSE);
                                    RaidManager raidManager = viewModel.getRaidManager();
                                    int brideNorId = viewModel.getRaidId();
                                    RaidRepository raidRepository = raidManager.getRepository();
                                    // Throws NullPointerException here, before any request, if the
                                    // manager returns no repository.
                                    Objects.requireNonNull(raidRepository);
                                    // Builds a Reaktive Single. The repository join runs on the IO
                                    // scheduler, and the manager's handler runs after success on
                                    // that thread. Results then move to the main scheduler, and
                                    // the view model's handler runs after completion. subscribe
                                    // gets isThreadLocal false, no onSubscribe, an error handler
                                    // and the response handler for success.
                                    SubscribeKt.subscribe(DoOnAfterKt.doOnAfterFinally(ObserveOnKt.observeOn(DoOnAfterKt.doOnAfterSuccess(ReaktiveExtensionsKt.subscribeOnIo(VariousKt.singleFromFunction(new RaidRepository$joinBrideNor$1(raidRepository,
                                            brideNorId))), new RaidManager$joinBrideNor$1(raidManager)), SchedulersKt.getMainScheduler()),
                                            new BrideNorMembersViewModelOnJoinButtonClicked5(viewModel)), false, null,
                                            new BrideNorMembersViewModelOnJoinButtonClicked6(viewModel),
                                            new BrideNorJoinResponseHandler(viewModel));
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
