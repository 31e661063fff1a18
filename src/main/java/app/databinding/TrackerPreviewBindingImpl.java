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

import app.listeners2.ViewBindingAdapters;
import app.listeners2.WidgetBindingAdapters;
import callback.ClickBindingListener;
import com.badoo.reaktive.single.DoOnAfterKt;
import com.badoo.reaktive.single.VariousKt;
import drawables.DrawableResources;
import friendship.FriendshipTypeMapper;
import resources.Images;
import resources.Strings;
import theme.ThemedImages;
import app.friendship4.PreviewParams;
import tracker.TrackerPreviewViewModel;

import kotlin.NoWhenBranchMatchedException;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.SecondaryButton;
import me.dravomex.design.TwoSidedButton;
import me.dravomex.extensions.ReaktiveExtensionsKt;
import me.dravomex.friendship.FriendshipAnalytics;
import me.dravomex.friendship.FriendshipManager;
import me.dravomex.friendship.FriendshipManager$createFriendshipTrackerRequest$1;
import me.dravomex.friendship.FriendshipRepository;
import me.dravomex.friendship.FriendshipRepository$createFriendshipTrackerRequest$1;
import me.dravomex.friendship.tracker.TrackerPreviewViewModel$onEditDetectedInfoClicked$1;
import me.dravomex.friendship.tracker.TrackerPreviewViewModel$onStartFriendshipTrackerClicked$1;
import me.dravomex.friendship.tracker.TrackerPreviewViewModel$onStartFriendshipTrackerClicked$2;
import me.dravomex.friendship.tracker.TrackerPreviewViewModel$onStartFriendshipTrackerClicked$3;
import me.dravomex.friendship.tracker.TrackerPreviewViewModel$onStartFriendshipTrackerClicked$4;
import me.dravomex.network.model.FriendshipTrackerPlan;
import me.pokemate.R;

/**
 * Binds the tracker preview screen. It observes one LiveData, the enabled state of the start
 * button, and handles the edit and start-tracker clicks.
 */
public class TrackerPreviewBindingImpl extends TrackerPreviewBinding implements ClickBindingListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no bindings. They take slots 15 to 17 so the constructor can
        // pass them on, giving 18 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgFriendshipLevel, 15);
        sViewsWithIds.put(R.id.vDivider, 16);
        sViewsWithIds.put(R.id.buttonArea, 17);
    }
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public TrackerPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private TrackerPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields. Field 0 is the isStartButtonEnabled LiveData.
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
        mCallback2 = new ClickBindingListener(this, 2);
        mCallback1 = new ClickBindingListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes every flag test below, including the one for values computed only
                // from fixed resources.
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
        // 62 is the viewModel id. Setting 0x2 re-reads the model fields and moves the LiveData
        // observation to the new model.
        if (62 == variableId) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsStartButtonEnabled((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData value changed. Flag 0x1 passes only the 0x7 tests, so only the
     * trackerButton enabled state is refreshed.
     */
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
        // Flags are copied and cleared under the lock, so changes made during this pass schedule a
        // new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrackerPreviewViewModel viewModel = mViewModel;
        q9.d_2 headerDesc = null;
        int trackerButtonDrawable = 0;
        int trackerIconRes = 0;
        q9.d_2 editInfoDesc = null;
        int planIconRes = 0;
        q9.d_2 badgeDesc = null;
        q9.d_2 startTrackerDesc = null;
        q9.c_2 viewModelTrackerButtonValue = null;
        boolean viewModelIsEditable = false;
        q9.d_2 viewModelPlanName = null;
        q9.c_2 viewModelSummary = null;
        boolean viewModelIsStartButtonEnabledValue = false;
        String viewModelFriendId = null;
        q9.d_2 trackerTypeDesc = null;
        q9.e_2 viewModelSubtitle = null;
        q9.c_2 viewModelTitle = null;
        q9.e_2 viewModelShareText = null;

        // These values come from fixed resources and do not depend on the model, so they are
        // computed only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
                headerDesc = n9.g_2.i(Strings.trackerPreviewHeader);
                trackerButtonDrawable = DrawableResources.toDrawableId(ThemedImages.resolve(Images.trackerButtonIcon));
                trackerIconRes = DrawableResources.toDrawableId(Images.trackerIcon);
                editInfoDesc = n9.g_2.i(Strings.editDetectedInfo);
                planIconRes = DrawableResources.toDrawableId(Images.planIcon);
                badgeDesc = n9.g_2.i(Strings.trackerPreviewBadge);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // This text is fixed but is recomputed on every model change, because it is passed
                // together with the model's trackerButtonValue.
                startTrackerDesc = n9.g_2.i(Strings.startTracker);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A LiveData-only change (0x1) skips these reads. The 0x6 block that would use them is
            // skipped as well.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.summary
                    viewModelSummary = viewModel.summary;
                    // read viewModel.params.trackerType.ordinal()
                    int trackerTypeOrdinal = viewModel.params.trackerType.ordinal();
                    // Ordinal 0 maps to the regular text and ordinal 1 to the VIP text. Any other
                    // ordinal throws NoWhenBranchMatchedException, so a new trackerType constant
                    // needs its own branch here.
                    if (trackerTypeOrdinal != 0) {
                        if (trackerTypeOrdinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        trackerTypeDesc = n9.g_2.i(Strings.trackerTypeVip);
                    }
                    else {
                        trackerTypeDesc = n9.g_2.i(Strings.trackerTypeRegular);
                    }
                    // read viewModel.planName
                    viewModelPlanName = viewModel.planName;
                    // read viewModel.isEditable
                    viewModelIsEditable = viewModel.isEditable;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.shareText
                    viewModelShareText = viewModel.shareText;
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.subtitle;
                    // read viewModel.friendId
                    viewModelFriendId = viewModel.friendId;
                    // read viewModel.trackerButtonValue
                    viewModelTrackerButtonValue = viewModel.trackerButtonValue;
                }
            }
            // The LiveData is looked up again on every pass. After a model swap the observation
            // follows the new model's LiveData.
            n9.d_2 viewModelIsStartButtonEnabled = null;
            if (viewModel != null) {
                // read viewModel.isStartButtonEnabled
                viewModelIsStartButtonEnabled = viewModel.isStartButtonEnabled;
            }
            LiveData viewModelIsStartButtonEnabledLiveData = null;
            if (viewModelIsStartButtonEnabled != null) {
                viewModelIsStartButtonEnabledLiveData = (MutableLiveData) viewModelIsStartButtonEnabled.a;
            }
            // Registering under local field id 0 routes its changes to case 0 of onFieldChange.
            // Passing null stops observing the previous LiveData.
            updateLiveDataRegistration(0, viewModelIsStartButtonEnabledLiveData);
            // safeUnbox turns a null or unset value into false, so trackerButton stays disabled
            // until the LiveData holds true.
            viewModelIsStartButtonEnabledValue = ViewDataBinding.safeUnbox(viewModelIsStartButtonEnabledLiveData != null ? (Boolean) viewModelIsStartButtonEnabledLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.editInfoButton.setOnClickListener(mCallback1);
            ViewBindingAdapters.setSecondaryButtonText(this.editInfoButton, editInfoDesc);
            this.trackerButton.setOnClickListener(mCallback2);
            this.trackerButton.setDrawable(trackerButtonDrawable);
            ViewBindingAdapters.setSrcRes(this.iconView, trackerIconRes);
            ViewBindingAdapters.setSrcRes(this.planIconView, planIconRes);
            WidgetBindingAdapters.setTextValue(this.badgeText, badgeDesc);
            WidgetBindingAdapters.setTextValue(this.textHeader, headerDesc);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setVisibleIf(this.editInfoButton, viewModelIsEditable);
            ViewBindingAdapters.setTwoSidedText(this.trackerButton, startTrackerDesc, viewModelTrackerButtonValue, null);
            ViewBindingAdapters.setVisibleIf(this.badgeText, viewModelIsEditable);
            WidgetBindingAdapters.setTextValue(this.planNameText, viewModelPlanName);
            TextViewBindingAdapter.setText(this.textIdValue, viewModelFriendId);
            WidgetBindingAdapters.setTextValue(this.textSubTitle, viewModelSubtitle);
            WidgetBindingAdapters.setTextValue(this.textTitle, viewModelSummary);
            WidgetBindingAdapters.setTextValue(this.textTracker, viewModelShareText);
            WidgetBindingAdapters.setTextValue(this.textTrackerTitle, viewModelTitle);
            TextViewBindingAdapter.setText(this.textType, viewModelFriendId);
            WidgetBindingAdapters.setTextValue(this.textTypeTitle, trackerTypeDesc);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This runs on any flag, so the enabled state tracks the LiveData without re-reading
            // the rest of the model.
            this.trackerButton.setEnabled(viewModelIsStartButtonEnabledValue);
        }
    }

    @Override
    public final void _internalCallbackHandleClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // The edit button only dispatches an event. No callback is invoked.
            case 1: {
                // localize variables for thread safety
                TrackerPreviewViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.eventsDispatcher.dispatchEvent(TrackerPreviewViewModel$onEditDetectedInfoClicked$1.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TrackerPreviewViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // drop a request that is still running
                    s0.b_2 viewModelStateHandle = viewModel.stateHandle;
                    // Disposing first means a repeated tap abandons the earlier request before
                    // starting a new one. Only the latest handle is kept.
                    if (viewModelStateHandle != null) {
                        viewModelStateHandle.dispose();
                    }
                    // Both analytics types are computed before the request starts, so the two
                    // result callbacks receive the values for this tap.
                    FriendshipAnalytics.FriendshipTrackerAnalyticsPlanType analyticsPlanType = FriendshipTypeMapper.toAnalyticsPlanType(viewModel.params.trackerType);
                    FriendshipAnalytics.FriendshipTrackerAnalyticsFriendshipType analyticsFriendshipType = FriendshipTypeMapper.toAnalyticsFriendshipType(viewModel.params.selectedPlan.type);
                    FriendshipManager viewModelFriendshipManager = viewModel.friendshipManager;
                    String trackerTypeValue = viewModel.params.trackerType.getValue();
                    PreviewParams viewModelParams = viewModel.params;
                    String trainerName = viewModelParams.trainerName;
                    Integer trainerId = viewModelParams.trainerId;
                    FriendshipTrackerPlan selectedPlan = viewModelParams.selectedPlan;
                    int planId = selectedPlan.planId;
                    int planDays = selectedPlan.type.getValue();
                    PreviewParams viewModelParams1 = viewModel.params;
                    // days left over from the selected plan are taken off the requested duration
                    int duration = planDays - viewModelParams1.remainingDayToSelectedPlan;
                    boolean isUpgradePlan = viewModelParams1.isUpgradePlan;
                    FriendshipRepository repository = viewModelFriendshipManager.repository;
                    // The request is built with the arguments above and scheduled through
                    // applySchedulers. The manager and view model hooks are chained on. The
                    // returned handle goes into stateHandle so the next tap can dispose of it.
                    viewModel.stateHandle = w0.x_2.a(DoOnAfterKt.d(w0.i_2.a(DoOnAfterKt.c(ReaktiveExtensionsKt.applySchedulers(VariousKt.a(new FriendshipRepository$createFriendshipTrackerRequest$1(repository,
                            trackerTypeValue, trainerName, trainerId, planId, duration, isUpgradePlan))), new FriendshipManager$createFriendshipTrackerRequest$1(viewModelFriendshipManager)),
                            new TrackerPreviewViewModel$onStartFriendshipTrackerClicked$1(viewModel)),
                            new TrackerPreviewViewModel$onStartFriendshipTrackerClicked$2(viewModel)), false, null,
                            new TrackerPreviewViewModel$onStartFriendshipTrackerClicked$3(viewModel, analyticsPlanType, analyticsFriendshipType),
                            new TrackerPreviewViewModel$onStartFriendshipTrackerClicked$4(viewModel, analyticsPlanType, analyticsFriendshipType), 3);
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
