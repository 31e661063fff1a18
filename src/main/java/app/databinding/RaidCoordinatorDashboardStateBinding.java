/*
 * Binds a raid coordinator dashboard state screen to its view model by mapping the inflated views,
 * including two host-info includes and ten guest-row includes, and pushing the view model's
 * LiveData values onto them. A 37-bit dirty mask drives all updates: bits 0–34 are raised by
 * onFieldChange when a registered LiveData changes, bit 35 by setViewModel and bit 36 by
 * invalidateAll. executeBindings snapshots and clears that mask, then re-reads and applies only
 * the properties whose bits are set. Click listeners made in the constructor all route by id into
 * _internalCallbackOnClick, which forwards to whatever view model is current at click time. The
 * twelve child bindings share this binding's lifecycle owner, invalidation and pending state, and
 * they run only after the parent has handed them their view models.
 */
package app.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import me.pokemate.generated.callback.OnClickListener;
import app.observable.ObservableData;
import app.observable.StringResolver;
import dev.icerock.moko.resources.ImageResource;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.coin.ui.IapPromotionBinding;
import dev.icerock.moko.resources.desc.StringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import app.raid3.BrideNorUtilsKt;

import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;
import me.dravomex.design.TextButton;
import me.dravomex.network.model.CounterInformation;
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardGuestStateItemViewModel;
import me.dravomex.raid.coordinator.dashboard.RaidCoordinatorDashboardStateViewModel;
import me.dravomex.raid.coordinator.dashboard.BestCountersInfoClickedAction;
import me.dravomex.raid.coordinator.dashboard.BestCountersSearchStringCopyAction;
import me.pokemate.R;

/**
 * Data-binding implementation of StateViewModelBinding. The superclass supplies most view
 * references (buttons, layouts, texts, rating bar, scroll view) and the viewModel field. This
 * class adds the remaining views, the guest-row bindings, the click listeners and all binding
 * logic.
 */
public class RaidCoordinatorDashboardStateBinding
extends StateViewModelBinding
implements OnClickListener.Listener {
    /**
     * 37 is the total number of binding slots, covering plain views and included layouts. The
     * static block below assigns slots 25–36 to included layouts. This count must match the 37
     * passed to mapBindings in the public constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(37);
    /**
     * Bit n for n in 0–34 means the LiveData registered under local id n changed. Bit 35 means the
     * view model was replaced and bit 36 means full invalidation. Every write is made under
     * synchronized(this). The constructor's call to invalidateAll overwrites the -1 start value
     * with bit 36 alone.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 0, the layout root, whose background color comes from the background color of
     * stateStyle.
     */
    @NonNull
    public final ConstraintLayout constraintRoot;
    /**
     * Slot 11 shows a fixed best-counters label and start icon, both set only on full
     * invalidation. Its click dispatches BestCountersInfoClickedAction.
     */
    @NonNull
    public final TextView statusText;
    /**
     * Slot 18 is the parent of the ten guest-row includes. Clicking it calls onGuestListClicked.
     */
    @NonNull
    public final LinearLayout guestListLayout;
    /**
     * Row in slot 27, the first of the ten includes under guestListLayout, bound to guests index
     * 0.
     */
    @Nullable
    public final GuestListItemBinding hostInfoFirst;
    /**
     * Row in slot 36, the last include under guestListLayout, bound to guests index 9 and executed
     * last.
     */
    @Nullable
    public final GuestListItemBinding hostInfoSecond;
    /**
     * guestSlot1 to guestSlot8 take slots 28–35 and are bound to guests indices 1–8, so each slot
     * number minus 27 gives the list index.
     */
    @Nullable
    public final GuestListItemBinding guestSlot1;
    @Nullable
    public final GuestListItemBinding guestSlot2;
    @Nullable
    public final GuestListItemBinding guestSlot3;
    @Nullable
    public final GuestListItemBinding guestSlot4;
    @Nullable
    public final GuestListItemBinding guestSlot5;
    @Nullable
    public final GuestListItemBinding guestSlot6;
    @Nullable
    public final GuestListItemBinding guestSlot7;
    @Nullable
    public final GuestListItemBinding guestSlot8;
    /**
     * Slot 22 takes its text from footerText and its start drawable from footerIcon. Its click
     * runs onSomethingWentWrongButtonClicked.
     */
    @NonNull
    public final TextView footerLabel;
    /**
     * Slot 24 takes its text, text color and visibility from the colored-button properties. Its
     * click runs coloredButtonClick.
     */
    @NonNull
    public final TextButton footerButton;
    /**
     * Slot 4, visible only while the loading LiveData holds true.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Slot 5 has a fixed icon set on full invalidation, and stateImageVisible controls its
     * visibility.
     */
    @NonNull
    public final ImageView stateImage;
    /**
     * Callback id 10 is attached to footerLabel and calls onSomethingWentWrongButtonClicked.
     */
    @Nullable
    public final View.OnClickListener infoClickListener;
    /**
     * Callback id 11 is attached to footerButton and invokes the coloredButtonClick lambda.
     */
    @Nullable
    public final View.OnClickListener copyClickListener;
    /**
     * Callback id 2 is attached to the secondary button and invokes the secondaryButtonClick
     * lambda.
     */
    @Nullable
    public final View.OnClickListener retryClickListener;
    /**
     * Callback id 3 is attached to the text button and calls onInfoAreaButtonClicked.
     */
    @Nullable
    public final View.OnClickListener refreshClickListener;
    /**
     * Callback id 1 is attached to the primary button and invokes the primaryButtonClick lambda.
     */
    @Nullable
    public final View.OnClickListener backClickListener;
    /**
     * Callback id 6 is attached to guestListContainer and calls onGuestListClicked.
     */
    @Nullable
    public final View.OnClickListener primaryActionListener;
    /**
     * Callback id 7 is attached to the scroll view and calls onGuestListClicked.
     */
    @Nullable
    public final View.OnClickListener secondaryActionListener;
    /**
     * Callback id 4 is attached to statusText and dispatches BestCountersInfoClickedAction.
     */
    @Nullable
    public final View.OnClickListener bestCountersInfoListener;
    /**
     * Callback id 5 is attached to copySearchText and dispatches the copy action with the counter
     * search string.
     */
    @Nullable
    public final View.OnClickListener copySearchListener;
    /**
     * Callback id 8 is attached to guestListLayout and calls onGuestListClicked.
     */
    @Nullable
    public final View.OnClickListener closeListener;
    /**
     * Callback id 9 is attached to actionImage and calls onGuestListClicked.
     */
    @Nullable
    public final View.OnClickListener stateListener;

    static {
        // The root view, index 0, includes the host-info layout twice, in slots 25 and 26. The
        // three arrays are parallel, giving tag name, slot and layout id at the same position.
        RaidCoordinatorDashboardStateBinding.INCLUDES.setIncludes(0, new String[]{"view_raid_coordinator_dashboard_state_host_info", "view_raid_coordinator_dashboard_state_host_info"}, new int[]{25, 26}, new int[]{R.layout.view_raid_coordinator_dashboard_state_host_info, R.layout.view_raid_coordinator_dashboard_state_host_info});
        // View 18 includes the guest-row layout ten times, in slots 27–36. The screen therefore
        // holds at most ten guest rows, and any guests beyond index 9 are never shown.
        RaidCoordinatorDashboardStateBinding.INCLUDES.setIncludes(18, new String[]{"item_guest_state_guest_list", "item_guest_state_guest_list", "item_guest_state_guest_list", "item_guest_state_guest_list", "item_guest_state_guest_list", "item_guest_state_guest_list", "item_guest_state_guest_list", "item_guest_state_guest_list", "item_guest_state_guest_list", "item_guest_state_guest_list"}, new int[]{27, 28, 29, 30, 31, 32, 33, 34, 35, 36}, new int[]{R.layout.item_guest_state_guest_list, R.layout.item_guest_state_guest_list, R.layout.item_guest_state_guest_list, R.layout.item_guest_state_guest_list, R.layout.item_guest_state_guest_list, R.layout.item_guest_state_guest_list, R.layout.item_guest_state_guest_list, R.layout.item_guest_state_guest_list, R.layout.item_guest_state_guest_list, R.layout.item_guest_state_guest_list});
    }

    /**
     * mapBindings walks the inflated tree and returns a 37-entry array indexed by slot, which the
     * private constructor then unpacks.
     */
    public RaidCoordinatorDashboardStateBinding(@Nullable DataBindingComponent mapBindings, @NonNull View view) {
        this(mapBindings, view, ViewDataBinding.mapBindings(mapBindings, view, 37, RaidCoordinatorDashboardStateBinding.INCLUDES, null));
    }

    /**
     * 35 is the number of local observable field ids, 0–34, matching the cases of onFieldChange.
     * Each array index cast here must agree with the layout's slot numbering; a wrong index yields
     * a ClassCastException or binds the wrong view.
     */
    private RaidCoordinatorDashboardStateBinding(DataBindingComponent mapBindings, View view, Object[] mapBindings2) {
        super(mapBindings, view, 35, (PrimaryButton)mapBindings2[7], (SecondaryButton)mapBindings2[8], (TextButton)mapBindings2[9], (ConstraintLayout)mapBindings2[10], (ConstraintLayout)mapBindings2[16], (HostInfoBinding)mapBindings2[26], (HostInfoBinding)mapBindings2[25], (ConstraintLayout)mapBindings2[20], (ImageView)mapBindings2[19], (LinearLayout)mapBindings2[14], (RatingBar)mapBindings2[23], (ScrollView)mapBindings2[17], (TextView)mapBindings2[12], (TextView)mapBindings2[15], (TextView)mapBindings2[13], (TextView)mapBindings2[2], (TextView)mapBindings2[1], (TextView)mapBindings2[3], (TextView)mapBindings2[21], (View)mapBindings2[6]);
        // Layout tags only serve to locate views during mapBindings, so each captured view has its
        // tag cleared.
        super.primaryButton.setTag(null);
        super.secondaryButton.setTag(null);
        super.textButton.setTag(null);
        super.stateLayout.setTag(null);
        super.guestListContainer.setTag(null);
        // Registering a contained binding makes the child's rebind requests go through this
        // binding, so parent and child update in one pass.
        super.setContainedBinding(lowerHostInfo);
        super.setContainedBinding(upperHostInfo);
        super.detailsLayout.setTag(null);
        super.actionImage.setTag(null);
        super.actionRow.setTag(null);
        constraintRoot = (ConstraintLayout)mapBindings2[0];
        this.constraintRoot.setTag(null);
        statusText = (TextView)mapBindings2[11];
        this.statusText.setTag(null);
        guestListLayout = (LinearLayout)mapBindings2[18];
        this.guestListLayout.setTag(null);
        // hostInfoFirst takes slot 27 and hostInfoSecond takes slot 36, so they are the first and
        // last of the ten rows in the layout, with guestSlot1–8 between them.
        hostInfoFirst = (GuestListItemBinding)mapBindings2[27];
        setContainedBinding(hostInfoFirst);
        hostInfoSecond = (GuestListItemBinding)mapBindings2[36];
        setContainedBinding(hostInfoSecond);
        guestSlot1 = (GuestListItemBinding)mapBindings2[28];
        setContainedBinding(guestSlot1);
        guestSlot2 = (GuestListItemBinding)mapBindings2[29];
        setContainedBinding(guestSlot2);
        guestSlot3 = (GuestListItemBinding)mapBindings2[30];
        setContainedBinding(guestSlot3);
        guestSlot4 = (GuestListItemBinding)mapBindings2[31];
        setContainedBinding(guestSlot4);
        guestSlot5 = (GuestListItemBinding)mapBindings2[32];
        setContainedBinding(guestSlot5);
        guestSlot6 = (GuestListItemBinding)mapBindings2[33];
        setContainedBinding(guestSlot6);
        guestSlot7 = (GuestListItemBinding)mapBindings2[34];
        setContainedBinding(guestSlot7);
        guestSlot8 = (GuestListItemBinding)mapBindings2[35];
        setContainedBinding(guestSlot8);
        footerLabel = (TextView)mapBindings2[22];
        footerLabel.setTag(null);
        footerButton = (TextButton)mapBindings2[24];
        footerButton.setTag(null);
        progressBar = (ProgressBar)mapBindings2[4];
        progressBar.setTag(null);
        stateImage = (ImageView)mapBindings2[5];
        stateImage.setTag(null);
        super.ratingBar.setTag(null);
        super.scrollView.setTag(null);
        super.copySearchText.setTag(null);
        super.hintText.setTag(null);
        super.subtitleText.setTag(null);
        super.titleText.setTag(null);
        super.headerText.setTag(null);
        super.timerLabel.setTag(null);
        super.infoText.setTag(null);
        super.stateBackground.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        // Each listener carries a fixed id that comes back to _internalCallbackOnClick when
        // clicked. An id changed here must be changed in that switch too, or the click reaches the
        // wrong action or none.
        infoClickListener = new OnClickListener(this, 10);
        copyClickListener = new OnClickListener(this, 11);
        retryClickListener = new OnClickListener(this, 2);
        refreshClickListener = new OnClickListener(this, 3);
        backClickListener = new OnClickListener(this, 1);
        primaryActionListener = new OnClickListener(this, 6);
        secondaryActionListener = new OnClickListener(this, 7);
        bestCountersInfoListener = new OnClickListener(this, 4);
        copySearchListener = new OnClickListener(this, 5);
        closeListener = new OnClickListener(this, 8);
        stateListener = new OnClickListener(this, 9);
        // Sets only bit 36 and schedules the first executeBindings. That pass applies every
        // property plus the one-time listeners and static resources.
        invalidateAll();
    }

    /**
     * The view model is read when the click happens, not when the listener was attached, so clicks
     * before setViewModel or after it is set to null do nothing. Ids 6 to 9 all end in
     * onGuestListClicked, so the guest list container, scroll view, guest list layout and action
     * image act alike.
     */
    @Override
    public final void _internalCallbackOnClick(int n, View view) {
        switch (n) {
            case 9: {
                RaidCoordinatorDashboardStateViewModel obj = viewModel;
                if (obj != null) {
                    obj.onGuestListClicked();
                }
                break;
            }
            case 8: {
                RaidCoordinatorDashboardStateViewModel obj = viewModel;
                if (obj != null) {
                    obj.onGuestListClicked();
                }
                break;
            }
            case 7: {
                RaidCoordinatorDashboardStateViewModel obj = viewModel;
                if (obj != null) {
                    obj.onGuestListClicked();
                }
                break;
            }
            case 6: {
                RaidCoordinatorDashboardStateViewModel obj = viewModel;
                if (obj != null) {
                    obj.onGuestListClicked();
                }
                break;
            }
            // Nothing is copied when counterInformation or its counter string is null. Otherwise
            // the string goes to the view model's event dispatcher inside
            // BestCountersSearchStringCopyAction.
            case 5: {
                RaidCoordinatorDashboardStateViewModel obj = viewModel;
                if (obj != null) {
                    CounterInformation counterInformation = obj.counterInformation;
                    if (counterInformation != null) {
                        String searchString = counterInformation.getCounterString();
                        if (searchString != null) {
                            obj.getEvents().dispatchEvent(new BestCountersSearchStringCopyAction(searchString));
                        }
                    }
                }
                break;
            }
            // The whole CounterInformation is passed, not only its string. A null value makes the
            // click a no-op.
            case 4: {
                RaidCoordinatorDashboardStateViewModel obj = viewModel;
                if (obj != null) {
                    CounterInformation counterInformation = obj.counterInformation;
                    if (counterInformation != null) {
                        obj.getEvents().dispatchEvent(new BestCountersInfoClickedAction(counterInformation));
                    }
                }
                break;
            }
            case 3: {
                RaidCoordinatorDashboardStateViewModel obj = viewModel;
                if (obj != null) {
                    obj.onInfoAreaButtonClicked();
                }
                break;
            }
            // The click lambdas are nullable fields on the view model, and a null lambda makes the
            // button inert.
            case 2: {
                RaidCoordinatorDashboardStateViewModel obj = viewModel;
                if (obj != null) {
                    Function0<Unit> s = obj.secondaryButtonClick;
                    if (s != null) {
                        s.invoke();
                    }
                }
                break;
            }
            // Footer button click. It runs the same null-checked lambda pattern on
            // coloredButtonClick.
            case 11: {
                RaidCoordinatorDashboardStateViewModel obj = viewModel;
                if (obj != null) {
                    Function0<Unit> s = obj.coloredButtonClick;
                    if (s != null) {
                        s.invoke();
                    }
                }
                break;
            }
            // Footer label click, forwarded without further checks once a view model is present.
            case 10: {
                RaidCoordinatorDashboardStateViewModel obj = viewModel;
                if (obj != null) {
                    obj.onSomethingWentWrongButtonClicked();
                }
                break;
            }
            // Primary button click, with the same null-checked lambda pattern.
            case 1: {
                RaidCoordinatorDashboardStateViewModel obj = viewModel;
                if (obj != null) {
                    Function0<Unit> s = obj.primaryButtonClick;
                    if (s != null) {
                        s.invoke();
                    }
                }
                break;
            }
            // Ids not created in the constructor are ignored.
            default:
                break;
        }
    }

    /**
     * Reads only the view model properties whose dirty bits are set, applies them to views, then
     * runs the child bindings. Each block that reads a property pairs with a block that applies it
     * under the same mask, so a property is never applied from an unread default.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset happen together, so a change arriving during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Captured once so every read in this pass comes from the same view model.
        RaidCoordinatorDashboardStateViewModel raidCoordinatorDashboardStateViewModel = this.viewModel;
        // bit set only by invalidateAll()
        long allDirty = 0x1000000000L & dirtyFlags;
        // These fixed strings and icon ids are resolved only on full invalidation. On other passes
        // they keep their null or 0 defaults, but their setters sit behind the same allDirty
        // check, so those defaults are never applied.
        ResourceStringDesc hintString = null;
        ResourceStringDesc textButtonString = null;
        ResourceStringDesc bestCountersInfoString = null;
        int stateImageIconRes = 0;
        int actionIconRes = 0;
        ResourceStringDesc copySearchString = null;
        int bestCountersInfoIconRes = 0;
        int infoIconRes = 0;
        int copySearchIconRes = 0;
        // Resolving resources only on full invalidation keeps them out of the per-property
        // updates, which run far more often.
        if (allDirty != 0L) {
            hintString = StringResolver.resource(StringIds.INSTANCE.getHintLabel());
            textButtonString = StringResolver.resource(StringIds.INSTANCE.getTextButtonLabel());
            bestCountersInfoString = StringResolver.resource(StringIds.INSTANCE.getBestCountersInfoLabel());
            stateImageIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getStateImageIcon());
            actionIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getActionIcon());
            copySearchString = StringResolver.resource(StringIds.INSTANCE.getCopySearchLabel());
            bestCountersInfoIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getBestCountersInfoIcon());
            infoIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getInfoIcon());
            copySearchIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getCopySearchIcon());
        }
        // Defaults used when the view model or a LiveData is null: booleans become false, strings
        // and colors null, and the rating 0. These values then reach the views, so for example a
        // null view model turns every visibility flag false.
        String footerButtonTextColor = null;
        StringDesc footerButtonText = null;
        boolean ratingVisible = false;
        RaidCoordinatorDashboardGuestStateItemViewModel guest0 = null;
        RaidCoordinatorDashboardGuestStateItemViewModel guest1 = null;
        RaidCoordinatorDashboardGuestStateItemViewModel guest2 = null;
        RaidCoordinatorDashboardGuestStateItemViewModel guest3 = null;
        RaidCoordinatorDashboardGuestStateItemViewModel guest4 = null;
        RaidCoordinatorDashboardGuestStateItemViewModel guest5 = null;
        RaidCoordinatorDashboardGuestStateItemViewModel guest6 = null;
        RaidCoordinatorDashboardGuestStateItemViewModel guest7 = null;
        RaidCoordinatorDashboardGuestStateItemViewModel guest8 = null;
        RaidCoordinatorDashboardGuestStateItemViewModel guest9 = null;
        boolean timerVisible = false;
        ImageResource primaryButtonIcon = null;
        boolean subtitleVisible = false;
        String timerTextColor = null;
        String timerBackgroundColor = null;
        boolean loading = false;
        StringDesc footerText = null;
        boolean lowerHostInfoVisible = false;
        StringDesc subtitle = null;
        String guestListBackgroundColor = null;
        String guestListBorderColor = null;
        boolean stateLayoutVisible = false;
        boolean upperHostInfoVisible = false;
        StringDesc header = null;
        boolean guestListVisible = false;
        boolean detailsVisible = false;
        boolean footerButtonVisible = false;
        ImageResource footerIcon = null;
        boolean stateImageVisible = false;
        StringDesc title = null;
        int rating = 0;
        boolean hintVisible = false;
        boolean primaryButtonVisible = false;
        ImageResource secondaryButtonIcon = null;
        boolean actionRowVisible = false;
        StringDesc timerText = null;
        String stateAccentColor = null;
        String stateBackgroundColor = null;
        StringDesc info = null;
        boolean textButtonVisible = false;
        StringDesc secondaryButtonText = null;
        StringDesc primaryButtonText = null;
        boolean secondaryButtonVisible = false;

        // This mask covers bits 0–36 except 13 and 24, the two bits set by HostInfoBinding
        // changes. A pass triggered only by those bits skips every read here and every setter
        // below and only runs the child bindings.
        if ((dirtyFlags & 0x1ffeffdfffL) != 0L) {
            ObservableData observableData;
            LiveData liveData;
            // Each block's mask is its own bit ORed with bit 35 (new view model) and bit 36 (full
            // invalidation). For example, onFieldChange(7) sets 0x80; then 0x80 & 0x1800000080 is
            // nonzero, while no other block's mask contains bit 7, so only the text button's
            // visibility is refreshed.
            if ((dirtyFlags & 0x1800000080L) != 0L) {
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.infoAreaButtonVisible : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                // Links local id 7 to this LiveData and replaces any earlier one. A null argument
                // drops the observer, so a null view model stops further updates. The id must
                // match case 7 of onFieldChange and bit 1L<<7.
                updateLiveDataRegistration(7, liveData);
                // safeUnbox maps a null Boolean to false, so a missing value hides the text
                // button.
                textButtonVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1800040000L) != 0L) {
                // Local id 18 and bit 0x40000 drive the timer label's visibility.
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.timerVisible : null;
                liveData = observableData != null ? observableData.liveData : null;
                updateLiveDataRegistration(18, liveData);
                timerVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1800000004L) != 0L) {
                // showRateRaidHost, under local id 2, controls only whether the rating bar is
                // visible. The rating value comes from a separate LiveData.
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.showRateRaidHost : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(2, liveData);
                ratingVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1800000100L) != 0L) {
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.primaryButtonIcon : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(8, liveData);
                primaryButtonIcon = liveData != null ? (ImageResource) liveData.getValue() : null;
            }
            if ((dirtyFlags & 0x1800000200L) != 0L) {
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.subtitleVisible : null;
                liveData = observableData != null ? observableData.liveData : null;
                updateLiveDataRegistration(9, liveData);
                subtitleVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1800020000L) != 0L) {
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.timerStyle : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(17, liveData);
                // When the style is null both timer colors stay null, and the hex setters below
                // receive null.
                RaidCoordinatorDashboardStateViewModel.StateTimerStyle sp = liveData != null ? (RaidCoordinatorDashboardStateViewModel.StateTimerStyle) liveData.getValue() : null;
                if (sp != null) {
                    timerBackgroundColor = sp.getBackgroundColor();
                    timerTextColor = sp.getTextColor();
                }
            }
            if ((dirtyFlags & 0x1800008000L) != 0L) {
                // Unlike the other properties, this one is reached through a getter. Its value
                // drives only the progress bar.
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.getLoadingData() : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(15, liveData);
                loading = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1800010000L) != 0L) {
                // Under local id 16, this supplies footerLabel's text.
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.footerText : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(16, liveData);
                footerText = liveData != null ? (StringDesc) liveData.getValue() : null;
            }
            if ((dirtyFlags & 0x1800400000L) != 0L) {
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.lowerHostInfoVisible : null;
                liveData = observableData != null ? observableData.liveData : null;
                updateLiveDataRegistration(22, liveData);
                lowerHostInfoVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1800000400L) != 0L) {
                // The description LiveData supplies subtitleText's text. Its visibility comes
                // separately from subtitleVisible.
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.description : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(10, liveData);
                subtitle = liveData != null ? (StringDesc) liveData.getValue() : null;
            }
            if ((dirtyFlags & 0x1800004000L) != 0L) {
                // Border and background colors are read together from one style object and passed
                // to bindPromotionStyle below. A null style gives null for both.
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.guestListStyle : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(14, liveData);
                RaidCoordinatorDashboardStateViewModel.GuestListStateStyle sp2 = liveData != null ? (RaidCoordinatorDashboardStateViewModel.GuestListStateStyle) liveData.getValue() : null;
                if (sp2 != null) {
                    guestListBorderColor = sp2.getBorderColor();
                    guestListBackgroundColor = sp2.getBackgroundColor();
                }
            }
            if ((dirtyFlags & 0x1800001000L) != 0L) {
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.secondaryButtonText : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(12, liveData);
                secondaryButtonText = liveData != null ? (StringDesc) liveData.getValue() : null;
            }
            if ((dirtyFlags & 0x1800200000L) != 0L) {
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.stateLayoutVisible : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(21, liveData);
                stateLayoutVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1800000010L) != 0L) {
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.upperHostInfoVisible : null;
                liveData = observableData != null ? observableData.liveData : null;
                updateLiveDataRegistration(4, liveData);
                upperHostInfoVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            // Local id 33 is bit 0x200000000, so this block's mask is 0x1a00000000, bit 33 plus
            // bits 35 and 36.
            if ((dirtyFlags & 0x1a00000000L) != 0L) {
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.secondaryButtonVisible : null;
                liveData = observableData != null ? observableData.liveData : null;
                updateLiveDataRegistration(33, liveData);
                secondaryButtonVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            // guests is a plain list with no LiveData registration and no dirty bit of its own.
            // Rows are refreshed only when the view model is replaced or everything is
            // invalidated, and changes inside the list are not observed here.
            if ((dirtyFlags & 0x1800000000L) != 0L) {
                List<RaidCoordinatorDashboardGuestStateItemViewModel> list = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.guests : null;
                if (list != null) {
                    // getFromList returns null for an index outside the list. With three guests,
                    // indices 3–9 give null and those rows are bound to a null item view model.
                    guest5 = ViewDataBinding.getFromList(list, 5);
                    guest0 = ViewDataBinding.getFromList(list, 0);
                    guest9 = ViewDataBinding.getFromList(list, 9);
                    guest4 = ViewDataBinding.getFromList(list, 4);
                    guest2 = ViewDataBinding.getFromList(list, 2);
                    guest8 = ViewDataBinding.getFromList(list, 8);
                    guest3 = ViewDataBinding.getFromList(list, 3);
                    guest6 = ViewDataBinding.getFromList(list, 6);
                    guest1 = ViewDataBinding.getFromList(list, 1);
                    guest7 = ViewDataBinding.getFromList(list, 7);
                }
            }
            if ((dirtyFlags & 0x1800800000L) != 0L) {
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.headerTitle : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(23, liveData);
                header = liveData != null ? (StringDesc) liveData.getValue() : null;
            }
            // Local id 34 is bit 0x400000000, so the mask is 0x1c00000000. This value controls the
            // guest list container's visibility.
            if ((dirtyFlags & 0x1c00000000L) != 0L) {
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.guestListVisible : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(34, liveData);
                guestListVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1800000040L) != 0L) {
                // raidStartedVisible controls the visibility of detailsLayout.
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.raidStartedVisible : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(6, liveData);
                detailsVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1800000001L) != 0L) {
                // coloredButtonVisible, under local id 0 and bit 1, controls the footer button's
                // visibility.
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.coloredButtonVisible : null;
                liveData = observableData != null ? observableData.liveData : null;
                updateLiveDataRegistration(0, liveData);
                footerButtonVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1800100000L) != 0L) {
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.footerIcon : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(20, liveData);
                footerIcon = liveData != null ? (ImageResource) liveData.getValue() : null;
            }
            if ((dirtyFlags & 0x1804000000L) != 0L) {
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.stateImageVisible : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(26, liveData);
                stateImageVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1802000000L) != 0L) {
                // Under local id 25, this supplies titleText's text.
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.title : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(25, liveData);
                title = liveData != null ? (StringDesc) liveData.getValue() : null;
            }
            if ((dirtyFlags & 0x1900000000L) != 0L) {
                // Despite the property's name, its LiveData holds an Integer. A null value unboxes
                // to 0 and gives a rating of 0.
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.currentRatingText : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(32, liveData);
                rating = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1800080000L) != 0L) {
                // This LiveData controls whether hintText is visible. The hint text itself is
                // fixed and set on full invalidation.
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.showLocalNotificationOption : null;
                liveData = observableData != null ? observableData.liveData : null;
                updateLiveDataRegistration(19, liveData);
                hintVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1800000002L) != 0L) {
                // Holds the footer button text color as a string that is parsed into a color
                // further down.
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.coloredButtonColor : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(1, liveData);
                footerButtonTextColor = liveData != null ? (String) liveData.getValue() : null;
            }
            if ((dirtyFlags & 0x1800000020L) != 0L) {
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.primaryButtonVisible : null;
                liveData = observableData != null ? observableData.liveData : null;
                updateLiveDataRegistration(5, liveData);
                primaryButtonVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1800000008L) != 0L) {
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.secondaryButtonIcon : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(3, liveData);
                secondaryButtonIcon = liveData != null ? (ImageResource) liveData.getValue() : null;
            }
            if ((dirtyFlags & 0x1820000000L) != 0L) {
                // Bit 29 is 0x20000000, giving the mask 0x1820000000 used again by the primary
                // button text setter.
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.primaryButtonText : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(29, liveData);
                primaryButtonText = liveData != null ? (StringDesc) liveData.getValue() : null;
            }
            if ((dirtyFlags & 0x1840000000L) != 0L) {
                // guestsJoinedVisible controls the visibility of actionRow.
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.guestsJoinedVisible : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(30, liveData);
                actionRowVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1880000000L) != 0L) {
                // Local id 31 is bit 0x80000000. This value supplies timerLabel's text, while
                // timerStyle supplies its colors.
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.stateTimerText : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(31, liveData);
                timerText = liveData != null ? (StringDesc) liveData.getValue() : null;
            }
            if ((dirtyFlags & 0x1810000000L) != 0L) {
                // The style's background color goes to the root layout and its accent color tints
                // stateBackground. A null style passes null to both.
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.stateStyle : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(28, liveData);
                RaidCoordinatorDashboardStateViewModel.StateStyle csk = liveData != null ? (RaidCoordinatorDashboardStateViewModel.StateStyle) liveData.getValue() : null;
                if (csk != null) {
                    stateBackgroundColor = csk.getBackgroundColor();
                    stateAccentColor = csk.getAccentColor();
                }
            }
            if ((dirtyFlags & 0x1808000000L) != 0L) {
                // guestNextStepTitle supplies infoText's text. The infoText icon is fixed and set
                // on full invalidation.
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.guestNextStepTitle : null;
                liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(27, liveData);
                info = liveData != null ? (StringDesc) liveData.getValue() : null;
            }
            if ((dirtyFlags & 0x1800000800L) != 0L) {
                // coloredButtonText, under local id 11, supplies the footer button's label.
                observableData = raidCoordinatorDashboardStateViewModel != null ? raidCoordinatorDashboardStateViewModel.coloredButtonText : null;
                liveData = observableData != null ? observableData.liveData : null;
                updateLiveDataRegistration(11, liveData);
                footerButtonText = liveData != null ? (StringDesc) liveData.getValue() : null;
            }
        }
        // Listeners and fixed resources are attached only on full invalidation, and replacing the
        // view model does not repeat this. No repeat is needed, because every callback looks up
        // the view model at click time.
        if (allDirty != 0L) {
            primaryButton.setOnClickListener(backClickListener);
            secondaryButton.setOnClickListener(retryClickListener);
            textButton.setOnClickListener(refreshClickListener);
            ViewBindingAdaptersKt.setTextButtonText(textButton, textButtonString);
            guestListContainer.setOnClickListener(primaryActionListener);
            actionImage.setOnClickListener(stateListener);
            ViewBindingAdaptersKt.setSrcRes(actionImage, actionIconRes);
            statusText.setOnClickListener(bestCountersInfoListener);
            WidgetBindingAdaptersKt.setTextValue(statusText, bestCountersInfoString);
            // Only the start drawable is set. Passing null for top, end and bottom leaves no
            // drawable in those positions.
            ViewBindingAdaptersKt.setCompoundDrawableRes(statusText, bestCountersInfoIconRes, null, null, null);
            guestListLayout.setOnClickListener(closeListener);
            footerLabel.setOnClickListener(infoClickListener);
            footerButton.setOnClickListener(copyClickListener);
            // Only the source is set here. The visibility of stateImage follows stateImageVisible
            // further down.
            ViewBindingAdaptersKt.setSrcRes(stateImage, stateImageIconRes);
            scrollView.setOnClickListener(secondaryActionListener);
            copySearchText.setOnClickListener(copySearchListener);
            WidgetBindingAdaptersKt.setTextValue(copySearchText, copySearchString);
            ViewBindingAdaptersKt.setCompoundDrawableRes(copySearchText, copySearchIconRes, null, null, null);
            WidgetBindingAdaptersKt.setTextValue(hintText, hintString);
            ViewBindingAdaptersKt.setCompoundDrawableRes(infoText, infoIconRes, null, null, null);
        }
        if ((dirtyFlags & 0x1820000000L) != 0L) {
            ViewBindingAdaptersKt.setPrimaryButtonText(primaryButton, primaryButtonText);
        }
        if ((dirtyFlags & 0x1800000020L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(primaryButton, primaryButtonVisible);
        }
        if ((dirtyFlags & 0x1800000100L) != 0L) {
            ViewBindingAdaptersKt.setPrimaryButtonDrawableIds(primaryButton, null, primaryButtonIcon);
        }
        if ((dirtyFlags & 0x1800001000L) != 0L) {
            ViewBindingAdaptersKt.setSecondaryButtonText(secondaryButton, secondaryButtonText);
        }
        if ((dirtyFlags & 0x1a00000000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(secondaryButton, secondaryButtonVisible);
        }
        if ((dirtyFlags & 0x1800000008L) != 0L) {
            // The start drawable is always cleared. The end drawable gets the icon's resource id,
            // or 0 when the icon is null, which removes it.
            SecondaryButton button = secondaryButton;
            button.setDrawableStart(0);
            button.setDrawableEnd(secondaryButtonIcon != null ? secondaryButtonIcon.getDrawableResId() : 0);
        }
        if ((dirtyFlags & 0x1800000080L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(textButton, textButtonVisible);
        }
        if ((dirtyFlags & 0x1800200000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(stateLayout, stateLayoutVisible);
        }
        if ((dirtyFlags & 0x1c00000000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(guestListContainer, guestListVisible);
        }
        if ((dirtyFlags & 0x1800004000L) != 0L) {
            ConstraintLayout constraintLayout = guestListContainer;
            // The corner radius comes from a dimension resource; getDimension returns it in
            // pixels.
            IapPromotionBinding.bindPromotionStyle(constraintLayout, guestListBackgroundColor, guestListBorderColor, constraintLayout.getResources().getDimension(R.dimen.guest_state_guest_list_radius));
        }
        // The host-info bindings receive the whole dashboard view model, while each guest row
        // receives one list element. These are the only places their view models are set.
        if ((dirtyFlags & 0x1800000000L) != 0L) {
            lowerHostInfo.setViewModel(raidCoordinatorDashboardStateViewModel);
            upperHostInfo.setViewModel(raidCoordinatorDashboardStateViewModel);
            hostInfoFirst.setViewModel(guest0);
            hostInfoSecond.setViewModel(guest9);
            guestSlot1.setViewModel(guest1);
            guestSlot2.setViewModel(guest2);
            guestSlot3.setViewModel(guest3);
            guestSlot4.setViewModel(guest4);
            guestSlot5.setViewModel(guest5);
            guestSlot6.setViewModel(guest6);
            guestSlot7.setViewModel(guest7);
            guestSlot8.setViewModel(guest8);
        }
        if ((dirtyFlags & 0x1800400000L) != 0L) {
            // Visibility is applied to the included layout's root view, since the binding object
            // itself is not a view.
            ViewBindingAdaptersKt.setVisibleIf(lowerHostInfo.getRoot(), lowerHostInfoVisible);
        }
        if ((dirtyFlags & 0x1800000010L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(upperHostInfo.getRoot(), upperHostInfoVisible);
        }
        if ((dirtyFlags & 0x1800000040L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(detailsLayout, detailsVisible);
        }
        if ((dirtyFlags & 0x1840000000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(actionRow, actionRowVisible);
        }
        if ((dirtyFlags & 0x1810000000L) != 0L) {
            // The root's background and stateBackground's tint both come from the single
            // stateStyle value read above.
            ViewBindingAdaptersKt.setBackgroundColorHex(constraintRoot, stateBackgroundColor);
            ViewBindingAdaptersKt.setBackgroundTintHex(stateBackground, stateAccentColor);
        }
        if ((dirtyFlags & 0x1800010000L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(footerLabel, footerText);
        }
        if ((dirtyFlags & 0x1800100000L) != 0L) {
            ViewBindingAdaptersKt.setCompoundDrawable(footerLabel, footerIcon, null, null, null);
        }
        if ((dirtyFlags & 0x1800000800L) != 0L) {
            ViewBindingAdaptersKt.setTextButtonText(footerButton, footerButtonText);
        }
        // Parsing is done on every change of the color LiveData. When parsing fails the text keeps
        // its current color.
        if ((dirtyFlags & 0x1800000002L) != 0L) {
            TextButton button = footerButton;
            try {
                button.setTextColor(Color.parseColor(footerButtonTextColor));
            } catch (Exception e) {
                // a missing or malformed color leaves the current one
            }
        }
        if ((dirtyFlags & 0x1800000001L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(footerButton, footerButtonVisible);
        }
        if ((dirtyFlags & 0x1800008000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(progressBar, loading);
        }
        if ((dirtyFlags & 0x1804000000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(stateImage, stateImageVisible);
        }
        if ((dirtyFlags & 0x1900000000L) != 0L) {
            // The rating comes from the Integer read above. A null value becomes 0.
            RatingBarBindingAdapter.setRating(ratingBar, rating);
        }
        if ((dirtyFlags & 0x1800000004L) != 0L) {
            // The rating's visibility and its value are driven by separate bits, so either can
            // change without the other.
            ViewBindingAdaptersKt.setVisibleIf(ratingBar, ratingVisible);
        }
        if ((dirtyFlags & 0x1800080000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(hintText, hintVisible);
        }
        if ((dirtyFlags & 0x1800000400L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x1800000200L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(subtitleText, subtitleVisible);
        }
        if ((dirtyFlags & 0x1802000000L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(titleText, title);
        }
        if ((dirtyFlags & 0x1800800000L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(headerText, header);
        }
        if ((dirtyFlags & 0x1880000000L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(timerLabel, timerText);
        }
        // The timer label's tint and text color come from one StateTimerStyle. A null style passes
        // null to both setters.
        if ((dirtyFlags & 0x1800020000L) != 0L) {
            ViewBindingAdaptersKt.setBackgroundTintHex(timerLabel, timerBackgroundColor);
            ViewBindingAdaptersKt.setTextColorHex(timerLabel, timerTextColor);
        }
        if ((dirtyFlags & 0x1800040000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(timerLabel, timerVisible);
        }
        if ((dirtyFlags & 0x1808000000L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(infoText, info);
        }
        // Children run after this pass has set their view models, so they render the new data in
        // the same frame. The order follows slot layout: host infos first, then rows 0 through 8,
        // then row 9.
        ViewDataBinding.executeBindingsOn(upperHostInfo);
        ViewDataBinding.executeBindingsOn(lowerHostInfo);
        ViewDataBinding.executeBindingsOn(hostInfoFirst);
        ViewDataBinding.executeBindingsOn(guestSlot1);
        ViewDataBinding.executeBindingsOn(guestSlot2);
        ViewDataBinding.executeBindingsOn(guestSlot3);
        ViewDataBinding.executeBindingsOn(guestSlot4);
        ViewDataBinding.executeBindingsOn(guestSlot5);
        ViewDataBinding.executeBindingsOn(guestSlot6);
        ViewDataBinding.executeBindingsOn(guestSlot7);
        ViewDataBinding.executeBindingsOn(guestSlot8);
        ViewDataBinding.executeBindingsOn(hostInfoSecond);
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the twelve children has
     * pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        boolean hasPendingBindings;
        synchronized (this) {
            // Checking the binding's own flags first under the lock avoids polling the children
            // when this binding is already dirty.
            if (mDirtyFlags != 0L)
                return true;
        }
        hasPendingBindings = upperHostInfo.hasPendingBindings() || lowerHostInfo.hasPendingBindings() || hostInfoFirst.hasPendingBindings() || guestSlot1.hasPendingBindings() || guestSlot2.hasPendingBindings() || guestSlot3.hasPendingBindings() || guestSlot4.hasPendingBindings() || guestSlot5.hasPendingBindings() || guestSlot6.hasPendingBindings() || guestSlot7.hasPendingBindings() || guestSlot8.hasPendingBindings() || hostInfoSecond.hasPendingBindings();
        return hasPendingBindings;
    }

    /**
     * Marks everything for rebinding in this binding and in all twelve children, then schedules a
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing drops any individual bits, since bit 36 already falls
            // within every property mask and the one-time block.
            mDirtyFlags = 0x1000000000L;
        }
        upperHostInfo.invalidateAll();
        lowerHostInfo.invalidateAll();
        hostInfoFirst.invalidateAll();
        guestSlot1.invalidateAll();
        guestSlot2.invalidateAll();
        guestSlot3.invalidateAll();
        guestSlot4.invalidateAll();
        guestSlot5.invalidateAll();
        guestSlot6.invalidateAll();
        guestSlot7.invalidateAll();
        guestSlot8.invalidateAll();
        hostInfoSecond.invalidateAll();
        // Only schedules the rebind; the work happens in the next executeBindings.
        requestRebind();
    }

    /**
     * i is the local field id (0–34) assigned through updateLiveDataRegistration, and i2 is the
     * property id inside that observable. For LiveData only 0 counts. Returning true marks a
     * change so that a rebind is scheduled. Each case ORs in 1L<<i; for example, case 17 sets
     * 0x20000, which only the timer style blocks test.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
        case 0:
            LiveData<Boolean> liveData = (LiveData<Boolean>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        case 1:
            LiveData<String> liveData2 = (LiveData<String>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        case 2:
            LiveData<Boolean> liveData3 = (LiveData<Boolean>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        case 3:
            LiveData<ImageResource> liveData4 = (LiveData<ImageResource>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        case 4:
            LiveData<Boolean> lifecycleLiveData = (LiveData<Boolean>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        case 5:
            LiveData<Boolean> liveData5 = (LiveData<Boolean>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        case 6:
            LiveData<Boolean> liveData6 = (LiveData<Boolean>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        case 7:
            LiveData<Boolean> liveData7 = (LiveData<Boolean>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        case 8:
            LiveData<ImageResource> liveData8 = (LiveData<ImageResource>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        case 9:
            LiveData<Boolean> liveData9 = (LiveData<Boolean>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        case 10:
            LiveData<StringDesc> liveData10 = (LiveData<StringDesc>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        case 11:
            LiveData<StringDesc> liveData11 = (LiveData<StringDesc>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        case 12:
            LiveData<StringDesc> liveData12 = (LiveData<StringDesc>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        // This sets bit 13, which no block in executeBindings tests. Its only effect is that
        // hasPendingBindings reports true until the next pass clears it.
        case 13:
            HostInfoBinding hostInfoBinding = (HostInfoBinding) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        case 14:
            LiveData<RaidCoordinatorDashboardStateViewModel.GuestListStateStyle> liveData13 = (LiveData<RaidCoordinatorDashboardStateViewModel.GuestListStateStyle>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        case 15:
            LiveData<Boolean> liveData14 = (LiveData<Boolean>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        case 16:
            LiveData<StringDesc> liveData15 = (LiveData<StringDesc>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        case 17:
            LiveData<RaidCoordinatorDashboardStateViewModel.StateTimerStyle> liveData16 = (LiveData<RaidCoordinatorDashboardStateViewModel.StateTimerStyle>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        case 18:
            LiveData<Boolean> liveData17 = (LiveData<Boolean>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        case 19:
            LiveData<Boolean> liveData18 = (LiveData<Boolean>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        case 20:
            LiveData<ImageResource> liveData19 = (LiveData<ImageResource>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        case 21:
            LiveData<Boolean> liveData20 = (LiveData<Boolean>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        case 22:
            LiveData<Boolean> liveData21 = (LiveData<Boolean>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        case 23:
            LiveData<StringDesc> liveData22 = (LiveData<StringDesc>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        case 24:
            // Bit 24 behaves like bit 13: it is outside the property mask and only marks the
            // binding as pending.
            HostInfoBinding hostInfoBinding2 = (HostInfoBinding) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        case 25:
            LiveData<StringDesc> liveData23 = (LiveData<StringDesc>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        case 26:
            LiveData<Boolean> liveData24 = (LiveData<Boolean>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        case 27:
            LiveData<StringDesc> liveData25 = (LiveData<StringDesc>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        case 28:
            LiveData<RaidCoordinatorDashboardStateViewModel.StateStyle> liveData26 = (LiveData<RaidCoordinatorDashboardStateViewModel.StateStyle>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        case 29:
            LiveData<StringDesc> liveData27 = (LiveData<StringDesc>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        case 30:
            LiveData<Boolean> liveData28 = (LiveData<Boolean>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        case 31:
            LiveData<StringDesc> liveData29 = (LiveData<StringDesc>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        case 32:
            LiveData<Integer> liveData30 = (LiveData<Integer>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        case 33:
            LiveData<Boolean> liveData31 = (LiveData<Boolean>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        case 34:
            LiveData<Boolean> liveData32 = (LiveData<Boolean>) obj;
            if (i2 != 0) return false;
            synchronized (this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        // Ids outside 0–34 are not handled and report no change.
        return false;
    }

    /**
     * The owner is passed on to all twelve children so every LiveData observation follows the same
     * lifecycle. LiveData registrations need an owner in order to observe.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        upperHostInfo.setLifecycleOwner(lifecycleOwner);
        lowerHostInfo.setLifecycleOwner(lifecycleOwner);
        hostInfoFirst.setLifecycleOwner(lifecycleOwner);
        guestSlot1.setLifecycleOwner(lifecycleOwner);
        guestSlot2.setLifecycleOwner(lifecycleOwner);
        guestSlot3.setLifecycleOwner(lifecycleOwner);
        guestSlot4.setLifecycleOwner(lifecycleOwner);
        guestSlot5.setLifecycleOwner(lifecycleOwner);
        guestSlot6.setLifecycleOwner(lifecycleOwner);
        guestSlot7.setLifecycleOwner(lifecycleOwner);
        guestSlot8.setLifecycleOwner(lifecycleOwner);
        hostInfoSecond.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // 62 is the binding variable id of the view model
        if (62 == i) {
            // A non-null object that is not the expected view model type throws ClassCastException
            // here.
            setViewModel((RaidCoordinatorDashboardStateViewModel) obj);
            return true;
        }
        // Any other id returns false, telling the caller this layout does not declare that
        // variable.
        return false;
    }

    /**
     * Bit 35 appears in every property mask, so a new view model re-reads and rebinds all
     * properties and guest rows but skips the one-time listener and resource block. A null view
     * model drops every LiveData registration and turns all visibility flags false.
     */
    @Override
    public void setViewModel(@Nullable RaidCoordinatorDashboardStateViewModel raidCoordinatorDashboardStateViewModel) {
        super.viewModel = raidCoordinatorDashboardStateViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800000000L;
        }
        // Notifies observers of this binding that property 62, the view model, has changed.
        notifyPropertyChanged(62);
        // Schedules the pass that reads the new view model; until it runs, the views still show
        // the old values.
        super.requestRebind();
    }
}
