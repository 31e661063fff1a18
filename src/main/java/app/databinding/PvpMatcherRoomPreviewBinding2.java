/*
 * Connects the PvP room preview screen to its view model. It fills an included toolbar and an
 * included stateful content view, sets the join button's text, enabled state and click handling,
 * and runs the join flow when that button is clicked. setVariable, onFieldChange and invalidateAll
 * only set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, updates only the views whose masks match, and then runs the included bindings. The click
 * handler checks onboarding, room data, login and room status in that order, dispatching an event
 * and returning at the first failed check, before it subscribes to a room join.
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
import com.badoo.reaktive.disposable.Disposable;
import dev.icerock.moko.resources.desc.StringDesc;

import java.util.List;

import me.dravomex.alert.onboarding.OnboardingAnalytics;
import me.dravomex.battle.BattleAnalytics;
import me.dravomex.battle.BattleManager;
import me.dravomex.battle.JoinPvpRoomCallback;
import me.dravomex.battle.BattleRepositoryJoinPvpRoom;
import me.dravomex.battle.matcher.League;
import me.dravomex.battle.matcher.PvpMatcherRoomPreviewViewModel;
import me.dravomex.battle.matcher.OnJoinBattleButtonClicked1;
import me.dravomex.battle.matcher.OnJoinBattleButtonClicked2;
import me.dravomex.battle.matcher.OnJoinBattleButtonClicked3;
import me.dravomex.battle.matcher.OnJoinBattleButtonClicked4;
import me.dravomex.battle.matcher.OnJoinBattleButtonClicked5;
import me.dravomex.battle.matcher.OnJoinBattleButtonClicked6;
import me.dravomex.battle.matcher.OnJoinBattleButtonClicked7;
import me.dravomex.battle.matcher.OnJoinBattleButtonClickedHostRank1_1;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.extensions.ReaktiveExtensionsKt;
import me.dravomex.network.model.PvpRoomInfoResponse;
import me.dravomex.network.model.PvpRoomStatus;
import me.dravomex.network.model.PvpUser;
import me.pokemate.R;
import app.listeners2.ViewBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.StringIds;
import app.model3.IntervalTextKtKt;
import app.resource.Resource;
import me.pokemate.generated.callback.OnClickListener;
import app.matcher.TradeServiceHolder;
import com.badoo.reaktive.single.ThreadLocalKt;
import com.badoo.reaktive.single.SubscribeKt;
import kotlin.collections.CollectionsKt;

public class PvpMatcherRoomPreviewBinding2 extends PvpMatcherRoomPreviewBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five view slots are mapped: root slot 0 includes the toolbar layout at slot 2 and the
        // stateful content layout at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"view_bound_toolbar_desc", "view_stateful_data_with_banner"}, new int[] {2, 3}, new int[] {R.layout.view_bound_toolbar_desc,
            R.layout.view_stateful_data_with_banner});
        sViewsWithIds = new SparseIntArray();
        // The button area is mapped to slot 4 so it can be handed to the parent constructor.
        sViewsWithIds.put(R.id.buttonAreaJoinBattle, 4);
    }

    /**
     * Bits: 0x1 content view changed, 0x2 isLoading LiveData changed, 0x4 toolbar binding changed,
     * 0x8 view model replaced, 0x10 full invalidation.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final PrimaryButton joinBattleButton;

    @Nullable
    public final View.OnClickListener clickListener;

    public PvpMatcherRoomPreviewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array is built once here and passed to the private constructor so that the
        // final view fields can be assigned from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PvpMatcherRoomPreviewBinding2(DataBindingComponent bindingComponent, View root, Object[] mapped) {
        // Three observable slots are reserved, matching localFieldId 0 to 2 in onFieldChange;
        // mapped slots 4, 3 and 2 become the button area, content binding and toolbar.
        super(bindingComponent, root, 3, (ButtonArea) mapped[4], (StatefulDataBinding) mapped[3], (ToolbarBinding3) mapped[2]);
        ((ConstraintLayout) mapped[0]).setTag(null);
        this.joinBattleButton = (PrimaryButton) mapped[1];
        this.joinBattleButton.setTag(null);
        // Registering both included bindings as contained ties their rebinds to this binding.
        setContainedBinding(this.contentView);
        setContainedBinding(this.actionButtons);

        setRootTag(root);

        // Id 1 is passed back to _internalCallbackOnClick as viewId; there is one clickable view,
        // and the handler does not read the id.
        this.clickListener = new OnClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x10 is enough for a full pass, because every mask tested in
            // executeBindings includes 0x10.
            this.dirtyFlags = 0x10L;
        }

        // The children are invalidated as well, so their own full pass runs when executeBindingsOn
        // is called on them at the end of this binding's pass.
        this.actionButtons.invalidateAll();
        this.contentView.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in either included binding also counts, so a caller that waits for pending
        // bindings also waits for the toolbar and the content view.
        if (this.actionButtons.hasPendingBindings()) {
            return true;
        }
        if (this.contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the id of the view model variable
        if (62 == variableId) {
            this.viewModel = (PvpMatcherRoomPreviewViewModel) variable;
            synchronized (this) {
                // Only the view-model bit is set. executeBindings then matches masks 0x1a and 0x18
                // and refreshes the enabled state and the content view's model, but not the texts
                // or the click listener, which need 0x10.
                this.dirtyFlags |= 0x8L;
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
        // The lifecycle owner is passed to both included bindings, so their LiveData observation
        // follows the same owner as this binding.
        this.actionButtons.setLifecycleOwner(lifecycleOwner);
        this.contentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the content view, 1 is the isLoading LiveData registered in
        // executeBindings, and 2 is the toolbar; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeContentView((StatefulDataBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((LiveData) object, fieldId);
            case 2 :
                return onChangeActionButtons((ToolbarBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentView(StatefulDataBinding ContentView, int fieldId) {
        // Only field id 0 marks the binding dirty; any other field id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionButtons(ToolbarBinding3 ActionButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets new bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelIsLoadingGetValue = false;
        StringDesc stringsTextJoinBattleText = null;
        PvpMatcherRoomPreviewViewModel viewModel = this.viewModel;
        PvpMatcherRoomPreviewViewModel contentViewModel = null;
        StringDesc stringsTextPvpMatcherEntry = null;

        if ((dirtyFlags & 0x10L) != 0) {
            // Both strings are resolved only on a full pass, because neither depends on the view
            // model.
            stringsTextPvpMatcherEntry = StringResolver.resource(StringIds.INSTANCE.getPvpMatcherEntry());
            stringsTextJoinBattleText = StringResolver.resource(StringIds.INSTANCE.getJoinBattle());
        }
        // 0x1a covers an isLoading change, a new view model and a full invalidation. For example,
        // a LiveData update sets 0x2, and 0x2 & 0x1a is nonzero, so the value is read again.
        if ((dirtyFlags & 0x1aL) != 0) {


            // The content model is taken only when the model itself was replaced or everything was
            // invalidated. When only isLoading changed, contentViewModel stays null, but the 0x18
            // block that would pass it on does not run either.
            if (((dirtyFlags & 0x18L) != 0) && (viewModel != null)) {
                contentViewModel = viewModel;
            }

            ObservableData viewModelIsLoading = null;
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading;
            }
            LiveData viewModelIsLoadingLiveData = null;
            if (viewModelIsLoading != null) {
                viewModelIsLoadingLiveData = (MutableLiveData) viewModelIsLoading.liveData;
            }
            // Registering slot 1 on each pass moves the observer to the current model's LiveData,
            // and passing null drops the observation when there is no model.
            updateLiveDataRegistration(1, viewModelIsLoadingLiveData);


            // safeUnbox turns a missing model, a missing LiveData or a null value into false.
            viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox((viewModelIsLoadingLiveData != null) ? ((Boolean) viewModelIsLoadingLiveData.getValue()) : (null));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.joinBattleButton.setEnabled(viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.joinBattleButton.setOnClickListener(this.clickListener);
            ViewBindingAdaptersKt.setPrimaryButtonText(this.joinBattleButton, stringsTextJoinBattleText);
            this.actionButtons.setViewModel(stringsTextPvpMatcherEntry);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.contentView.setViewModel(contentViewModel);
        }
        // Both included bindings are run on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.actionButtons);
        ViewDataBinding.executeBindingsOn(this.contentView);
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        // The view model is read once into a local for the whole handler; when no model is set,
        // the click does nothing.
        PvpMatcherRoomPreviewViewModel viewModel = this.viewModel;
        boolean viewModelNonNull = viewModel != null;


        if (viewModelNonNull) {
            PvpMatcherRoomPreviewViewModel vm = viewModel;
            // Until onboarding is done, the click does not join: it tracks the onboarding start
            // and dispatches an event instead.
            if (!vm.battleStorage.isOnboardingDone(false)) {
                vm.onboardingAnalytics.trackOnboardingStarted(OnboardingAnalytics.Feature.PvpMatcher, OnboardingAnalytics.Result.ListBattles);
                vm.eventsDispatcher.dispatchEvent(OnJoinBattleButtonClicked1.INSTANCE);
                return;
            }
            Resource<PvpRoomInfoResponse> roomInfoResource = vm.roomInfoState.getValue();
            // Any room-info state other than loaded ends the click without dispatching an event.
            if (!(roomInfoResource instanceof Resource.ResourceLoaded)) {
                return;
            }
            PvpRoomInfoResponse roomInfo = (PvpRoomInfoResponse) ((Resource.ResourceLoaded) roomInfoResource).getValue();
            List<PvpUser> users = roomInfo.getUsers();
            Integer hostRank = null;
            // The host is the first user in the list. A null or empty list, or a host without a
            // rank, leaves hostRank null, and the host-rank event is dispatched.
            if (users != null) {
                PvpUser host = CollectionsKt.getOrNull(users, 0);
                hostRank = host != null ? host.getRank() : null;
            }
            if (hostRank == null) {
                vm.eventsDispatcher.dispatchEvent(OnJoinBattleButtonClickedHostRank1_1.INSTANCE);
                return;
            }

            // An unknown league value falls back to Great, so the analytics record always has a
            // league name.
            League league = League.CREATOR.fromValue(roomInfo.getLeague());
            if (league == null) {
                league = League.Great;
            }
            // The analytics record is built before the remaining checks, so each failure report
            // and both join handlers carry the same room details.
            BattleAnalytics.JoinPvpRoomInfoAtom info = new BattleAnalytics.JoinPvpRoomInfoAtom(
                    hostRank,
                    league.getAnalyticsName(),
                    IntervalTextKtKt.analyticIdFormatted(roomInfo.getRankInterval()),
                    IntervalTextKtKt.analyticIdFormatted(roomInfo.getLevelInterval())
            );

            // Login is checked before room status, so a logged-out user takes the not-authorized
            // path even when the room is cancelled or already in battle.
            if (!vm.getAuthProvider().isLoggedIn()) {
                vm.analytics.reportJoinFailed(info, BattleAnalytics.JoinPvpRoomFailureReason.NotAuthorized);
                vm.eventsDispatcher.dispatchEvent(OnJoinBattleButtonClicked2.INSTANCE);
                return;
            }

            // BattleInProgress and Canceled each report their own failure reason and dispatch an
            // event that holds the view model.
            if (roomInfo.getStatus() == PvpRoomStatus.BattleInProgress) {
                vm.analytics.reportJoinFailed(info, BattleAnalytics.JoinPvpRoomFailureReason.BattleInProgress);
                vm.eventsDispatcher.dispatchEvent(new OnJoinBattleButtonClicked3(vm));
                return;
            }

            if (roomInfo.getStatus() == PvpRoomStatus.Canceled) {
                vm.analytics.reportJoinFailed(info, BattleAnalytics.JoinPvpRoomFailureReason.BattleCanceled);
                vm.eventsDispatcher.dispatchEvent(new OnJoinBattleButtonClicked4(vm));
                return;
            }

            vm.isLoading.setValue(false);
            // A join still pending from an earlier click is disposed, so only the newest
            // subscription is kept in pendingState.
            Disposable previousAction = vm.pendingState;
            if (previousAction != null) {
                previousAction.dispose();
            }
            // The join runs the repository call for this room id and passes a success to
            // JoinPvpRoomCallback with the battle manager. It then runs OnJoinBattleButtonClicked5
            // after the join ends, and the last two handlers both receive the analytics record.
            BattleManager battleManager = vm.battleManager;
            String roomId = vm.roomId;
            TradeServiceHolder dataSource = battleManager.getRepository();

            // Join the room through the battle manager's data source and subscribe to the result
            vm.pendingState = SubscribeKt.subscribe(DoOnAfterKt.doOnAfterFinally(ThreadLocalKt.threadLocal(DoOnAfterKt.doOnAfterSuccess(
                    ReaktiveExtensionsKt.singleSubscribeComputationObserveMain(VariousKt.singleFromFunction(new BattleRepositoryJoinPvpRoom(dataSource, roomId))),
                    new JoinPvpRoomCallback(battleManager))),
                    new OnJoinBattleButtonClicked5(vm)), false, null,
                    new OnJoinBattleButtonClicked6(vm, info),
                    new OnJoinBattleButtonClicked7(vm, info));
        }
    }

}
