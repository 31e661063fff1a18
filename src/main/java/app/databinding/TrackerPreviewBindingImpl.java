/*
 * Binds a tracker preview screen to a TrackerPreviewViewModel and starts a friendship tracker
 * request from it. executeBindings sets fixed strings and icons on full invalidation (0x4) and
 * model texts and visibility when the model changes (0x2). It also sets the start button's enabled
 * state from a LiveData observed as local field 0 (0x1). The edit button sends an
 * OnEditDetectedInfoClicked event. The start button disposes any earlier request in the model's
 * stateHandle, builds a CreateFriendshipTrackerRequestCall from the model's PreviewParams,
 * subscribes to it with callbacks tied to the model, and stores the new Disposable back into
 * stateHandle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import com.badoo.reaktive.single.DoOnAfterKt;
import com.badoo.reaktive.single.VariousKt;
import com.badoo.reaktive.single.DoOnBeforeKt;
import com.badoo.reaktive.single.SubscribeKt;
import com.badoo.reaktive.disposable.Disposable;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;
import app.icons.DrawableIds;
import app.friendship.FriendshipTypeMapperKt;
import app.icons.StringIds;
import app.observable.StringResolver;
import app.observable.ObservableData;
import app.friendship4.PreviewParams;
import app.friendship4.TrackerPreviewViewModel;

import kotlin.NoWhenBranchMatchedException;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.SecondaryButton;
import me.dravomex.design.TwoSidedButton;
import me.dravomex.extensions.ReaktiveExtensionsKt;
import me.dravomex.friendship.FriendshipAnalytics;
import me.dravomex.friendship.FriendshipManager;
import me.dravomex.friendship.CreateFriendshipTrackerRequestCallback;
import me.dravomex.friendship.FriendshipRepository;
import me.dravomex.friendship.CreateFriendshipTrackerRequestCall;
import me.dravomex.friendship.tracker.OnEditDetectedInfoClicked;
import me.dravomex.friendship.tracker.OnStartFriendshipTrackerClicked1;
import me.dravomex.friendship.tracker.OnStartFriendshipTrackerClicked2;
import me.dravomex.friendship.tracker.OnStartFriendshipTrackerClicked3;
import me.dravomex.friendship.tracker.OnStartFriendshipTrackerClicked4;
import me.dravomex.network.model.FriendshipTrackerPlan;
import me.pokemate.R;

public class TrackerPreviewBindingImpl extends TrackerPreviewBinding implements OnClickListener.Listener {

    /**
     * Views that have ids but no bound expressions; mapBindings puts them into slots 15 to 17 of
     * the 18-slot array, so the constructor can pass them to the base class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgFriendshipLevel, 15);
        sViewsWithIds.put(R.id.vDivider, 16);
        sViewsWithIds.put(R.id.buttonArea, 17);
    }
    /**
     * mCallback1 carries id 1 and goes on editInfoButton; mCallback2 carries id 2 and goes on
     * trackerButton.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public TrackerPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private TrackerPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the isStartButtonEnabled LiveData, reported as local id 0.
        super(bindingComponent, root, 1
            , (View) bindings[15]
            , (SecondaryButton) bindings[6]
            , (TwoSidedButton) bindings[14]
            , (ButtonArea) bindings[17]
            , (ImageView) bindings[3]
            , (ImageView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (View) bindings[16]
            );
        this.editInfoButton.setTag(null);
        this.trackerButton.setTag(null);
        this.iconView.setTag(null);
        this.planIconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.badgeText.setTag(null);
        this.planNameText.setTag(null);
        this.textHeader.setTag(null);
        this.textIdValue.setTag(null);
        this.textSubTitle.setTag(null);
        this.textTitle.setTag(null);
        this.textTracker.setTag(null);
        this.textTrackerTitle.setTag(null);
        this.textType.setTag(null);
        this.textTypeTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Sets only bit 0x4, which passes the 0x4, 0x6 and 0x7 tests, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            // The model is assigned directly to the field here rather than through a setter; bit
            // 0x2 then drives the rebinding.
            this.mViewModel = (TrackerPreviewViewModel) variable;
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
        // Local field 0 is the LiveData registered in executeBindings; a change in its value marks
        // bit 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsStartButtonEnabled((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsStartButtonEnabled(LiveData ViewModelIsStartButtonEnabled, int fieldId) {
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
        // Snapshot and reset under the lock, so a LiveData change arriving mid-pass sets fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrackerPreviewViewModel viewModel = mViewModel;
        ResourceStringDesc headerDesc = null;
        int trackerButtonDrawable = 0;
        int trackerIconRes = 0;
        ResourceStringDesc editInfoDesc = null;
        int planIconRes = 0;
        ResourceStringDesc badgeDesc = null;
        ResourceStringDesc startTrackerDesc = null;
        ResourceFormattedStringDesc viewModelTrackerButtonValue = null;
        boolean viewModelIsEditable = false;
        ResourceStringDesc viewModelPlanName = null;
        ResourceFormattedStringDesc viewModelSummary = null;
        boolean viewModelIsStartButtonEnabledValue = false;
        String viewModelFriendId = null;
        ResourceStringDesc trackerTypeDesc = null;
        StringDesc viewModelSubtitle = null;
        ResourceFormattedStringDesc viewModelTitle = null;
        StringDesc viewModelShareText = null;

        // These strings and icons do not depend on the model, so they are resolved only on full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
                headerDesc = StringResolver.resource(StringIds.INSTANCE.getTrackerPreviewHeader());
                trackerButtonDrawable = DrawableIds.INSTANCE.getTrackerButtonIcon().getDrawableResId();
                trackerIconRes = DrawableIds.INSTANCE.getTrackerIcon().getDrawableResId();
                editInfoDesc = StringResolver.resource(StringIds.INSTANCE.getEditDetectedInfo());
                planIconRes = DrawableIds.INSTANCE.getPlanIcon().getDrawableResId();
                badgeDesc = StringResolver.resource(StringIds.INSTANCE.getTrackerPreviewBadge());
        }
        // Resolved whenever the 0x6 block below runs, because setTwoSidedText needs this label
        // together with the model's value text.
        if ((dirtyFlags & 0x6L) != 0) {
                startTrackerDesc = StringResolver.resource(StringIds.INSTANCE.getStartTracker());
        }
        // Mask 0x7 adds the LiveData bit. A LiveData change alone gives 0x1: 0x1 & 0x7 is nonzero,
        // so the LiveData is re-read and re-registered, but 0x1 & 0x6 is zero, so model texts are
        // neither read nor rebound, and only setEnabled runs below.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.summary
                    viewModelSummary = viewModel.getSummary();
                    // read viewModel.params.trackerType.ordinal()
                    int trackerTypeOrdinal = viewModel.getParams().getTrackerType().ordinal();
                    // Ordinal 0 picks the regular label and 1 the VIP label; any other ordinal
                    // throws NoWhenBranchMatchedException and ends the pass.
                    if (trackerTypeOrdinal != 0) {
                        if (trackerTypeOrdinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        trackerTypeDesc = StringResolver.resource(StringIds.INSTANCE.getTrackerTypeVip());
                    }
                    else {
                        trackerTypeDesc = StringResolver.resource(StringIds.INSTANCE.getTrackerTypeRegular());
                    }
                    // read viewModel.planName
                    viewModelPlanName = viewModel.getPlanIcon();
                    // read viewModel.isEditable
                    viewModelIsEditable = viewModel.isEditable();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.shareText
                    viewModelShareText = viewModel.getShareText();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.friendId
                    viewModelFriendId = viewModel.getFriendId();
                    // read viewModel.trackerButtonValue
                    viewModelTrackerButtonValue = viewModel.getInteractionDaysText();
                }
            }
            // Read in every 0x7 pass, even when the model is unchanged, so the registration below
            // always follows the current LiveData.
            ObservableData viewModelIsStartButtonEnabled = null;
            if (viewModel != null) {
                // read viewModel.isStartButtonEnabled
                viewModelIsStartButtonEnabled = viewModel.isStartButtonEnabled;
            }
            LiveData viewModelIsStartButtonEnabledLiveData = null;
            if (viewModelIsStartButtonEnabled != null) {
                viewModelIsStartButtonEnabledLiveData = (MutableLiveData) viewModelIsStartButtonEnabled.liveData;
            }
            // Moves the observer to the current LiveData, or drops it when that is null, so a
            // later value change reaches onFieldChange as local id 0.
            updateLiveDataRegistration(0, viewModelIsStartButtonEnabledLiveData);
            // safeUnbox turns a missing LiveData or a null value into false, so the button stays
            // disabled until a true value arrives.
            viewModelIsStartButtonEnabledValue = ViewDataBinding.safeUnbox(viewModelIsStartButtonEnabledLiveData != null ? (Boolean) viewModelIsStartButtonEnabledLiveData.getValue() : null);
        }
        // Listeners and fixed resources are applied only on full invalidation; a model change
        // leaves them as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.editInfoButton.setOnClickListener(mCallback1);
            ViewBindingAdaptersKt.setSecondaryButtonText(this.editInfoButton, editInfoDesc);
            this.trackerButton.setOnClickListener(mCallback2);
            this.trackerButton.setDrawable(trackerButtonDrawable);
            ViewBindingAdaptersKt.setSrcRes(this.iconView, trackerIconRes);
            ViewBindingAdaptersKt.setSrcRes(this.planIconView, planIconRes);
            WidgetBindingAdaptersKt.setTextValue(this.badgeText, badgeDesc);
            WidgetBindingAdaptersKt.setTextValue(this.textHeader, headerDesc);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.editInfoButton, viewModelIsEditable);
            ViewBindingAdaptersKt.setTwoSidedText(this.trackerButton, startTrackerDesc, viewModelTrackerButtonValue, null);
            ViewBindingAdaptersKt.setVisibleIf(this.badgeText, viewModelIsEditable);
            WidgetBindingAdaptersKt.setTextValue(this.planNameText, viewModelPlanName);
            TextViewBindingAdapter.setText(this.textIdValue, viewModelFriendId);
            WidgetBindingAdaptersKt.setTextValue(this.textSubTitle, viewModelSubtitle);
            WidgetBindingAdaptersKt.setTextValue(this.textTitle, viewModelSummary);
            WidgetBindingAdaptersKt.setTextValue(this.textTracker, viewModelShareText);
            WidgetBindingAdaptersKt.setTextValue(this.textTrackerTitle, viewModelTitle);
            TextViewBindingAdapter.setText(this.textType, viewModelFriendId);
            WidgetBindingAdaptersKt.setTextValue(this.textTypeTitle, trackerTypeDesc);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Applied in every 0x7 pass, so a LiveData-only change still updates the button.
            this.trackerButton.setEnabled(viewModelIsStartButtonEnabledValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                TrackerPreviewViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The edit click only dispatches an event; it reads nothing else from the
                    // model.
                    viewModel.getEvents().dispatchEvent(OnEditDetectedInfoClicked.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TrackerPreviewViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // drop a request that is still running
                    Disposable viewModelStateHandle = viewModel.stateHandle;
                    if (viewModelStateHandle != null) {
                        viewModelStateHandle.dispose();
                    }
                    // Both analytics types are computed once here and passed to the error and
                    // success callbacks below.
                    FriendshipAnalytics.FriendshipTrackerAnalyticsPlanType analyticsPlanType = FriendshipTypeMapperKt.toAnalyticsPlanType(viewModel.getParams().getTrackerType());
                    FriendshipAnalytics.FriendshipTrackerAnalyticsFriendshipType analyticsFriendshipType = FriendshipTypeMapperKt.toAnalyticsFriendshipType(viewModel.getParams().getSelectedPlan().getType());
                    FriendshipManager viewModelFriendshipManager = viewModel.getFriendshipManager();
                    String trackerTypeValue = viewModel.getParams().getTrackerType().getKey();
                    PreviewParams viewModelParams = viewModel.getParams();
                    String trainerName = viewModelParams.getTrainerName();
                    Integer trainerId = viewModelParams.getTrainerId();
                    FriendshipTrackerPlan selectedPlan = viewModelParams.getSelectedPlan();
                    int planId = selectedPlan.getId();
                    // planDays is the target interaction days of the selected plan's type; with 30
                    // and 10 remaining days, duration becomes 20.
                    int planDays = selectedPlan.getType().getTargetInteractionDays();
                    PreviewParams viewModelParams1 = viewModel.getParams();
                    // days left over from the selected plan are taken off the requested duration
                    int duration = planDays - viewModelParams1.getRemainingDayToSelectedPlan();
                    boolean isUpgradePlan = viewModelParams1.isUpgradePlan();
                    FriendshipRepository repository = viewModelFriendshipManager.getRepository();
                    // Reading inside out: singleFromFunction wraps the request call so it runs on
                    // subscription; singleSubscribeComputationObserveMain is applied to it;
                    // doOnAfterSuccess passes the result to CreateFriendshipTrackerRequestCallback
                    // on the manager; doOnBeforeSubscribe runs OnStartFriendshipTrackerClicked1
                    // and doOnAfterFinally runs OnStartFriendshipTrackerClicked2. In Reaktive's
                    // subscribe order the arguments are isThreadLocal false, no onSubscribe, then
                    // Clicked3 as onError and Clicked4 as onSuccess. The returned Disposable is
                    // kept so the next click can dispose it.
                    viewModel.stateHandle = SubscribeKt.subscribe(DoOnAfterKt.doOnAfterFinally(DoOnBeforeKt.doOnBeforeSubscribe(DoOnAfterKt.doOnAfterSuccess(ReaktiveExtensionsKt.singleSubscribeComputationObserveMain(VariousKt.singleFromFunction(new CreateFriendshipTrackerRequestCall(repository,
                            trackerTypeValue, trainerName, trainerId, planId, duration, isUpgradePlan))), new CreateFriendshipTrackerRequestCallback(viewModelFriendshipManager)),
                            new OnStartFriendshipTrackerClicked1(viewModel)),
                            new OnStartFriendshipTrackerClicked2(viewModel)), false, null,
                            new OnStartFriendshipTrackerClicked3(viewModel, analyticsPlanType, analyticsFriendshipType),
                            new OnStartFriendshipTrackerClicked4(viewModel, analyticsPlanType, analyticsFriendshipType));
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isStartButtonEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
