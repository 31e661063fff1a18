/*
 * Binds the PvP matcher tab: a secondary button, an empty-state include, a tab-content include,
 * and a fragment container and button area that have ids but no bound values. Three sources feed
 * bindingFlags: the two included bindings through their change callbacks, and the view model's
 * isCreatingBattle LiveData, which executeBindings observes as local id 2. executeBindings drives
 * the button's enabled state from that LiveData and, on a full refresh, attaches the click
 * listener and fixed texts. A click runs _internalCallbackOnClick, which either dispatches an
 * event or starts a room validation whose Disposable is kept on the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.badoo.reaktive.single.DoOnAfterKt;
import com.badoo.reaktive.single.VariousKt;

import app.listeners2.ViewBindingAdaptersKt;
import app.core2.AppModeChecks;
import app.core2.AppState;
import com.badoo.reaktive.disposable.Disposable;
import me.pokemate.generated.callback.OnClickListener;
import app.matcher.TradeServiceHolder;
import me.dravomex.alert.hook.HookAnalytics;
import me.dravomex.alert.onboarding.OnboardingAnalytics;
import me.dravomex.battle.BattleRepositoryValidateUserCreatePvpRoom;
import me.dravomex.battle.matcher.PvpMatcherTabViewModel;
import me.dravomex.battle.matcher.InstallPokeBattleEvent;
import me.dravomex.battle.matcher.OnboardingCreateBattleEvent;
import me.dravomex.battle.matcher.SetCreatingBattleAction;
import me.dravomex.battle.matcher.CreateBattleErrorHandler;
import me.dravomex.battle.matcher.CreateBattleResponseHandler;
import me.dravomex.battle.matcher.CreateRoomRequestedEvent;
import alert.support.PackageChecker;
import me.dravomex.design.ButtonArea;
import me.dravomex.design.SecondaryButton;
import me.dravomex.extensions.ReaktiveExtensionsKt;
import me.pokemate.R;
import app.observable.MutableObservableData;
import app.observable.StringResolver;
import app.icons.StringIds;
import com.badoo.reaktive.single.SubscribeKt;
import dev.icerock.moko.resources.desc.StringDesc;

public class PvpMatcherTabBinding3 extends PvpMatcherTabContainerBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The two includes fill slots 2 and 3; sViewsWithIds adds the container and button area as
        // slots 4 and 5, and slot 1 is the secondary button, for 6 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        final String[] includedLayouts = new String[] {"view_bound_toolbar_desc", "view_pvp_matcher_room_list_rank_header"};
        final int[] includedLayoutIds = new int[] {2, 3};
        final int[] layoutResources = new int[] {
            R.layout.view_bound_toolbar_desc,
                R.layout.view_pvp_matcher_room_list_rank_header};
        sIncludes.setIncludes(0, includedLayouts, includedLayoutIds, layoutResources);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vgContainer, 4);
        sViewsWithIds.put(R.id.buttonArea, 5);
    }

    // dirty bits: 0x1 tabContent, 0x2 emptyState, 0x4 viewModel.isCreatingBattle, 0x8 viewModel, 0x10 set by invalidateAll
    public long bindingFlags = -1L;
    @Nullable
    public final View.OnClickListener mboundView1;

    public PvpMatcherTabBinding3(@Nullable DataBindingComponent bc, @NonNull View root) {
        this(bc, root, mapBindings(bc, root, 6, sIncludes, sViewsWithIds));
    }

    private PvpMatcherTabBinding3(DataBindingComponent bc, View root, Object[] bindings) {
        // 3 local fields are observed: tabContent as 0, emptyState as 1 and the isCreatingBattle
        // LiveData as 2.
        super(bc, root, 3
                , (SecondaryButton) bindings[1]
                , (ButtonArea) bindings[5]
                , (PvpMatcherTabBinding) bindings[3]
                , (ToolbarBinding3) bindings[2]
                , (FragmentContainerView) bindings[4]
        );
        this.secondaryButton.setTag(null);
        setContainedBinding(this.tabContent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.emptyState);
        setRootTag(root);
        // Built once, with this binding as its listener and source id 1; it is attached to the
        // button only on a full refresh.
        mboundView1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed: 0x10 falls inside both the 0x1c and 0x18 masks, so a
            // full refresh redoes every step of executeBindings.
            bindingFlags = 0x10L;
        }
        emptyState.invalidateAll();
        tabContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (bindingFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (tabContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setting a view model ORs in 0x8. On the next pass, 0x8 & 0x1c re-registers the
        // LiveData and re-reads the button state, and 0x8 & 0x18 passes the model to tabContent.
        // Since 0x10 is clear, the texts and listener are left as they are.
        if (62 == variableId) {
            this.viewModel = (PvpMatcherTabViewModel) variable;
            synchronized(this) {
                bindingFlags |= 0x8L;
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
        // The isCreatingBattle LiveData only delivers changes once a lifecycle owner is set;
        // forwarding the owner gives the included bindings the same one.
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        tabContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot under which a source was observed, so 0 and 1 are the includes
        // and 2 is the LiveData registered in executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTabContent((PvpMatcherTabBinding) object, fieldId);
            case 1 :
                return onChangeEmptyState((ToolbarBinding3) object, fieldId);
            case 2 :
                return onChangeViewModelIsCreatingBattle((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabContent(PvpMatcherTabBinding TabContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    bindingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(ToolbarBinding3 EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    bindingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCreatingBattle(LiveData<java.lang.Boolean> ViewModelIsCreatingBattle, int fieldId) {
        // Example: isCreatingBattle emits, so 0x4 is set. On the next pass 0x4 & 0x1c is non-zero
        // and the button's enabled state is re-read, while 0x4 & 0x18 is zero and tabContent keeps
        // its view model.
        if (fieldId == 0) {
            synchronized(this) {
                    bindingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = bindingFlags;
            bindingFlags = 0;
        }
        PvpMatcherTabViewModel viewModel = this.viewModel;
        boolean viewModelIsCreatingBattleGetValue = false;
        StringDesc emptyStateTitle;
        StringDesc createBattleButtonText;

        // The fixed strings are built as StringDesc values only on a full refresh; otherwise they
        // stay null and the step that applies them is skipped.
        if ((dirtyFlags & 0x10L) != 0) {
                emptyStateTitle = StringResolver.resource(StringIds.INSTANCE.getPvpMatcherTitle());
                createBattleButtonText = StringResolver.resource(StringIds.INSTANCE.getCreateBattleButton());
        } else {
            emptyStateTitle = null;
            createBattleButtonText = null;
        }
        // Slot 2 is re-registered against the current model's LiveData each time, so a swapped
        // model stops feeding the old one; a null model or holder registers null. safeUnbox turns
        // a missing value into false, so the button stays disabled until the LiveData holds true.
        if ((dirtyFlags & 0x1cL) != 0) {
            MutableObservableData isCreatingBattleHolder = viewModel != null ? viewModel.isCreatingBattle() : null;
            LiveData viewModelIsCreatingBattle = isCreatingBattleHolder != null ? (MutableLiveData) isCreatingBattleHolder.liveData : null;
            updateLiveDataRegistration(2, viewModelIsCreatingBattle);
            viewModelIsCreatingBattleGetValue = ViewDataBinding.safeUnbox(viewModelIsCreatingBattle != null ? (java.lang.Boolean) viewModelIsCreatingBattle.getValue() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.secondaryButton.setEnabled(viewModelIsCreatingBattleGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener, the button text and the empty-state title are applied once per full
            // refresh and are not touched by later partial passes.
            this.secondaryButton.setOnClickListener(mboundView1);
            ViewBindingAdaptersKt.setSecondaryButtonText(this.secondaryButton, createBattleButtonText);
            this.emptyState.setViewModel(emptyStateTitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // tabContent receives the model only when the model is replaced or on a full refresh,
            // not when only isCreatingBattle changes.
            this.tabContent.setMatcherTabViewModel(viewModel);
        }
        executeBindingsOn(emptyState);
        executeBindingsOn(tabContent);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        PvpMatcherTabViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // In an unsupported app, the click either shows the hook (tracked, then navigated) or
            // asks the view to open the installed companion app (onCreateRoomRequested).
            if (!AppModeChecks.isSupported(AppState.INSTANCE.getCurrentApp())) {
                // The network checker is cast to PackageChecker. When it reports not visible, the
                // hook is tracked before the install event is dispatched, so the analytics call
                // always comes first.
                if (!((PackageChecker) viewModel.getNetworkChecker()).isVisible()) {
                    viewModel.getHookAnalytics().trackHookTriggered(HookAnalytics.HookName.PvpMatcher, HookAnalytics.HookDestination.App);
                    viewModel.getEventsDispatcher().dispatchEvent(InstallPokeBattleEvent.INSTANCE);
                } else {
                    viewModel.getEventsDispatcher().dispatchEvent(CreateRoomRequestedEvent.INSTANCE);
                }
            } else if (!viewModel.getOnboardingStorage().isOnboardingDone(true)) {
                // Onboarding is queried with true. When it is not done, its start is tracked and
                // an onboarding event is dispatched, and no room is created.
                viewModel.getOnboardingAnalytics().trackOnboardingStarted(OnboardingAnalytics.Feature.PvpMatcher, OnboardingAnalytics.Result.CreateBattle);
                viewModel.getEventsDispatcher().dispatchEvent(OnboardingCreateBattleEvent.INSTANCE);
            } else {
                // The flag is reset to false before the request starts, so an observing button
                // gets its state re-bound straight away.
                viewModel.isCreatingBattle().setValue(java.lang.Boolean.FALSE);
                // drop any earlier validation still in flight
                Disposable disposable = viewModel.getPendingDisposable();
                if (disposable != null) {
                    disposable.dispose();
                }
                // singleFromFunction defers the validation until subscribe. doOnAfterFinally runs
                // SetCreatingBattleAction after success, error or disposal. subscribe takes
                // isThreadLocal false, no onSubscribe handler, then the error handler and the
                // success handler. The returned Disposable is stored so the next click can dispose
                // this one.
                TradeServiceHolder serviceHolder = viewModel.getBattleManager().getRepository();
                viewModel.setPendingDisposable(SubscribeKt.subscribe(DoOnAfterKt.doOnAfterFinally(ReaktiveExtensionsKt.singleSubscribeComputationObserveMain(VariousKt.singleFromFunction(new BattleRepositoryValidateUserCreatePvpRoom(serviceHolder))),
                        new SetCreatingBattleAction(viewModel)), false, null,
                        new CreateBattleErrorHandler(viewModel),
                        new CreateBattleResponseHandler(viewModel)));
            }
        }
    }
}
