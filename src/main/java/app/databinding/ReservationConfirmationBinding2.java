/*
 * Connects a reservation confirmation screen to ReservationConfirmationViewModel: executeBindings
 * copies the view model's LiveData values onto the book button, confirmation checkbox, coupon cell
 * and date and time texts, and passes view models and a title down to three included layouts.
 * mDirtyFlags is the shared state: bits 0x1 to 0x8000 mark one LiveData or included binding as
 * changed through onFieldChange, 0x10000 marks a new view model from setVariable, and 0x20000
 * marks a full rebind from invalidateAll. Each executeBindings pass takes and clears those bits
 * under a lock and updates only the views whose mask matches. Clicks on the coupon cell and the
 * book button arrive in _internalCallbackOnClick, and checkbox toggles flow back into the view
 * model through checkedListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.badoo.reaktive.single.DoOnAfterKt;
import com.badoo.reaktive.single.VariousKt;

import java.util.ArrayList;

import me.dravomex.design.TwoSidedButton;
import me.dravomex.extensions.ReaktiveExtensionsKt;
import me.dravomex.network.model.Coupon;
import me.dravomex.network.model.ReservationSlotItem;
import me.dravomex.reservation.ReserveSlotCallback;
import me.dravomex.reservation.ReserveSlotCall;
import me.dravomex.reservation.confirmation.ReservationConfirmationViewModel;
import me.dravomex.reservation.confirmation.OnBookButtonClicked2;
import me.dravomex.reservation.confirmation.OnBookButtonClicked3;
import me.dravomex.reservation.confirmation.OnBookButtonClicked4;
import me.dravomex.reservation.confirmation.OnCouponCellClicked;
import me.dravomex.subscription.SubscriptionStatusInfoViewModel;
import me.pokemate.R;
import me.pokemate.generated.callback.OnClickListener;
import kotlin.collections.CollectionsKt;
import app.icons.DrawableIds;
import app.icons.StringIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.raid3.BrideNorUtilsKt;
import app.reservation.UserReservationsLoader;
import app.reservation.ReservationSource;
import com.badoo.reaktive.single.SubscribeKt;
import com.badoo.reaktive.single.ObserveOnKt;
import com.badoo.reaktive.scheduler.SchedulersKt;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

public class ReservationConfirmationBinding2 extends ReservationConfirmationBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Inverse binding for the checkbox, attached only on a full rebind in executeBindings. It
     * reads mViewModel at the moment of the toggle, so it keeps working after setVariable swaps
     * the model; when the view model, its field or the LiveData is null the new state is dropped.
     * Writing the LiveData comes back through onFieldChange with id 0, which sets bit 0x1 and
     * makes the next pass call setChecked with the value just written.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checkbox state back into viewModel.confirmationNeeded
            boolean checked = checkBox.isChecked();
            ReservationConfirmationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableData<Boolean> confirmationNeeded = viewModel.confirmationNeeded;
                if (confirmationNeeded != null) {
                    MutableLiveData liveData = (MutableLiveData) confirmationNeeded.liveData;
                    if (liveData != null) {
                        liveData.setValue(checked);
                    }
                }
            }
        }
    };
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x20000
     * before any binding pass runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * The stateful-data include from slot 13 is not handed to the superclass, so this class holds
     * it and itself forwards the view model, lifecycle owner, invalidation and pending-binding
     * checks to it.
     */
    @Nullable
    public final StatefulDataBinding mboundView13;
    @Nullable
    public final View.OnClickListener mCallback30;
    @Nullable
    public final View.OnClickListener mCallback29;

    static {
        // Sixteen binding slots in all. Layout 0, the root, includes a toolbar at slot 12 and a
        // stateful-data view at slot 13; layout 1 includes a subscription state box at slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
                new String[]{"view_bound_toolbar", "view_stateful_data"},
                new int[]{12, 13},
                new int[]{R.layout.view_bound_toolbar,
                        R.layout.view_stateful_data});
        sIncludes.setIncludes(1,
                new String[]{"view_subscription_state_box"},
                new int[]{14},
                new int[]{R.layout.view_subscription_state_box});
        // Only the divider is found by id; it takes slot 15 and has no bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 15);
    }

    public ReservationConfirmationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ReservationConfirmationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 given to the superclass is the number of local field ids, matching ids 0 to 15 in
        // onFieldChange. The array indices decide which view lands in which field, so reordering
        // views in the layout without changing these indices puts the wrong view behind a field.
        super(bindingComponent, root, 16
                , (TwoSidedButton) bindings[11]
                , (CheckBox) bindings[7]
                , (ConstraintLayout) bindings[2]
                , (View) bindings[15]
                , (ImageView) bindings[6]
                , (ImageView) bindings[3]
                , (SubscriptionStatusBinding) bindings[14]
                , (ToolbarBinding) bindings[12]
                , (TextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[1]
        );
        this.twoSidedButton.setTag(null);
        this.checkBox.setTag(null);
        this.container.setTag(null);
        this.logoImage.setTag(null);
        this.statusImage.setTag(null);
        // Registers the included bindings as children of this one; onFieldChange handles changes
        // from headerBinding as id 1 and from footerBinding as id 8.
        setContainedBinding(this.headerBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView13 = (StatefulDataBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        setContainedBinding(this.footerBinding);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.locationText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        mCallback29 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // coupon cell
                ReservationConfirmationViewModel viewModel = mViewModel;
                // A click before any view model is set does nothing; otherwise the navigator
                // receives an OnCouponCellClicked event carrying the current view model.
                if (viewModel != null) {
                    viewModel.navigator.dispatchEvent(new OnCouponCellClicked(viewModel));
                }
                break;
            }
            case 2: {
                // book button: reserves the selected slot with the selected coupons
                ReservationConfirmationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Marks the booking as running before the request is built, so observers of
                    // bookingInProgress see it while the request is prepared and sent.
                    viewModel.bookingInProgress.setValue(Boolean.TRUE);
                    UserReservationsLoader reservationManager = viewModel.reservationManager;
                    ReservationSlotItem selectedSlot = viewModel.selectedSlot;
                    long slotId = selectedSlot.getId();
                    int slotNumber = selectedSlot.getCost();
                    Iterable<Coupon> selectedCoupons = viewModel.couponSelection.getSelectedCoupons();
                    // The list starts with the coupon count as capacity when getSelectedCoupons
                    // returns a Collection, and 10 otherwise; an empty selection gives an empty id
                    // list and the request is still sent.
                    ArrayList<Integer> couponIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedCoupons, 10));
                    for (Coupon coupon : selectedCoupons) {
                        couponIds.add(Integer.valueOf(coupon.getId()));
                    }
                    // The repository is taken from the reservation manager at click time and
                    // passed into the call object together with the slot id, the slot cost and the
                    // coupon ids.
                    ReservationSource repository = reservationManager.getSource();
                    // Reads inside out: singleFromFunction wraps ReserveSlotCall,
                    // singleSubscribeComputation wraps that, ReserveSlotCallback runs after
                    // success before observeOn and so on the thread the call finished on, then
                    // results move to the main scheduler, and OnBookButtonClicked2 runs after the
                    // single terminates with success or error. The last two arguments go to
                    // subscribe as its callbacks, with no thread-local flag and no onSubscribe
                    // handler.
                    SubscribeKt.subscribe(DoOnAfterKt.doOnAfterTerminate(ObserveOnKt.observeOn(DoOnAfterKt.doOnAfterSuccess(ReaktiveExtensionsKt.singleSubscribeComputation(VariousKt.singleFromFunction(new ReserveSlotCall(repository,
                            slotId, slotNumber, couponIds))), new ReserveSlotCallback(reservationManager)), SchedulersKt.getMainScheduler()),
                            new OnBookButtonClicked2(viewModel)), false, null,
                            new OnBookButtonClicked3(viewModel),
                            new OnBookButtonClicked4(viewModel));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock means a change signalled during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReservationConfirmationViewModel viewModel = mViewModel;
        // values that don't depend on the view model are only bound on a full rebind
        long staticDirtyFlags = dirtyFlags & 0x20000L;
        int chevronIconRes;
        int bookButtonIconRes;
        StringDesc hintText;
        StringDesc checkboxText;
        int logoRes;
        String toolbarTitle;
        // The toolbar title is turned into a String here with the root view's context, while the
        // hint and checkbox texts stay StringDesc values and are resolved by setTextValue later.
        if (staticDirtyFlags != 0L) {
            StringDesc titleDesc = StringResolver.resource(StringIds.INSTANCE.getReservationConfirmationTitle());
            DrawableIds drawables = DrawableIds.INSTANCE;
            chevronIconRes = BrideNorUtilsKt.getIntValue(drawables.getChevronIcon());
            bookButtonIconRes = BrideNorUtilsKt.getIntValue(drawables.getBookButtonIcon());
            hintText = StringResolver.resource(StringIds.INSTANCE.getConfirmationHintText());
            checkboxText = StringResolver.resource(StringIds.INSTANCE.getConfirmationCheckboxText());
            logoRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getReservationLogo());
            toolbarTitle = titleDesc.toString(getRoot().getContext());
        } else {
            toolbarTitle = null;
            bookButtonIconRes = 0;
            chevronIconRes = 0;
            hintText = null;
            checkboxText = null;
            logoRes = 0;
        }
        StringDesc bookButtonText;
        boolean displayHint;
        ReservationConfirmationViewModel statefulDataViewModel;
        boolean displayCouponCellText;
        boolean confirmationButtonEnabled;
        String slotDate;
        StringDesc couponCellText;
        boolean displayConfirmationCheckbox;
        SubscriptionStatusInfoViewModel subscriptionStatusInfo;
        boolean displayCouponsCell;
        StringDesc slotTime;
        ResourceStringDesc couponCellTitle;
        StringDesc bookButtonEndText;
        Integer couponIcon;
        boolean confirmationChecked;
        String couponCellTextColor;
        StringDesc bookButtonStartText;
        // 0x3fefd is every bit except 0x2 and 0x100, the two include bits, so a change inside
        // headerBinding or footerBinding alone skips all view model reads. Every inner mask
        // contains 0x30000, so a new view model or a full rebind re-reads every value and
        // re-registers every LiveData.
        if ((dirtyFlags & 0x3fefdL) != 0L) {
            // displayHint and displayConfirmationCheckbox are plain booleans rather than LiveData,
            // so they change on screen only when the view model is replaced or on a full rebind;
            // statefulDataViewModel is the view model itself, handed to the stateful-data include.
            if ((dirtyFlags & 0x30000L) != 0L && viewModel != null) {
                displayHint = viewModel.displayHint;
                displayConfirmationCheckbox = viewModel.displayConfirmationCheckbox;
                statefulDataViewModel = viewModel;
            } else {
                displayConfirmationCheckbox = false;
                displayHint = false;
                statefulDataViewModel = null;
            }
            if ((dirtyFlags & 0x30020L) != 0L) {
                ObservableData<Integer> couponIconData = viewModel != null ? viewModel.couponIcon : null;
                LiveData<Integer> couponIconLiveData = couponIconData != null ? couponIconData.getLiveData() : null;
                // updateLiveDataRegistration ties local field id 5 to this LiveData, replacing any
                // earlier one, and a null LiveData removes the registration. Its changes come back
                // through onFieldChange case 5, which sets 0x20, the bit this mask tests.
                updateLiveDataRegistration(5, couponIconLiveData);
                couponIcon = couponIconLiveData != null ? couponIconLiveData.getValue() : null;
            } else {
                couponIcon = null;
            }
            if ((dirtyFlags & 0x31000L) != 0L) {
                ObservableData<Boolean> buttonEnabledData = viewModel != null ? viewModel.confirmationButtonEnabled : null;
                LiveData<Boolean> buttonEnabledLiveData = buttonEnabledData != null ? buttonEnabledData.getLiveData() : null;
                updateLiveDataRegistration(12, buttonEnabledLiveData);
                // safeUnbox turns a missing or null Boolean into false, so the book button stays
                // disabled until the LiveData holds true.
                confirmationButtonEnabled = ViewDataBinding.safeUnbox(buttonEnabledLiveData != null ? buttonEnabledLiveData.getValue() : null);
            } else {
                confirmationButtonEnabled = false;
            }
            if ((dirtyFlags & 0x30001L) != 0L) {
                ObservableData confirmationNeeded = viewModel != null ? viewModel.confirmationNeeded : null;
                // The liveData field is read directly and cast to MutableLiveData here; it is the
                // same object checkedListener writes the checkbox state into.
                LiveData confirmationNeededLiveData = confirmationNeeded != null ? (MutableLiveData) confirmationNeeded.liveData : null;
                updateLiveDataRegistration(0, confirmationNeededLiveData);
                confirmationChecked = ViewDataBinding.safeUnbox(confirmationNeededLiveData != null ? (Boolean) confirmationNeededLiveData.getValue() : null);
            } else {
                confirmationChecked = false;
            }
            if ((dirtyFlags & 0x30400L) != 0L) {
                ObservableData<String> slotDateData = viewModel != null ? viewModel.slotDate : null;
                LiveData<String> slotDateLiveData = slotDateData != null ? slotDateData.getLiveData() : null;
                updateLiveDataRegistration(10, slotDateLiveData);
                slotDate = slotDateLiveData != null ? slotDateLiveData.getValue() : null;
            } else {
                slotDate = null;
            }
            if ((dirtyFlags & 0x30010L) != 0L) {
                ObservableData<StringDesc> couponCellTextData = viewModel != null ? viewModel.couponCellText : null;
                LiveData<StringDesc> couponCellTextLiveData = couponCellTextData != null ? couponCellTextData.getLiveData() : null;
                updateLiveDataRegistration(4, couponCellTextLiveData);
                couponCellText = couponCellTextLiveData != null ? couponCellTextLiveData.getValue() : null;
            } else {
                couponCellText = null;
            }
            // The three book button texts share one mask: a change to the main, start or end text
            // (0x4, 0x8 or 0x8000) re-reads and re-registers all three, because setTwoSidedText
            // needs them together.
            if ((dirtyFlags & 0x3800cL) != 0L) {
                ObservableData<StringDesc> bookButtonTextData;
                ObservableData<StringDesc> bookButtonStartTextData;
                ObservableData<StringDesc> bookButtonEndTextData;
                if (viewModel != null) {
                    bookButtonTextData = viewModel.bookButtonText;
                    bookButtonStartTextData = viewModel.bookButtonStartText;
                    bookButtonEndTextData = viewModel.bookButtonEndText;
                } else {
                    bookButtonStartTextData = null;
                    bookButtonEndTextData = null;
                    bookButtonTextData = null;
                }
                LiveData<StringDesc> bookButtonTextLiveData = bookButtonTextData != null ? bookButtonTextData.getLiveData() : null;
                updateLiveDataRegistration(2, bookButtonTextLiveData);
                LiveData<StringDesc> bookButtonStartTextLiveData = bookButtonStartTextData != null ? bookButtonStartTextData.getLiveData() : null;
                updateLiveDataRegistration(3, bookButtonStartTextLiveData);
                LiveData<StringDesc> bookButtonEndTextLiveData = bookButtonEndTextData != null ? bookButtonEndTextData.getLiveData() : null;
                updateLiveDataRegistration(15, bookButtonEndTextLiveData);
                bookButtonText = bookButtonTextLiveData != null ? bookButtonTextLiveData.getValue() : null;
                bookButtonStartText = bookButtonStartTextLiveData != null ? bookButtonStartTextLiveData.getValue() : null;
                bookButtonEndText = bookButtonEndTextLiveData != null ? bookButtonEndTextLiveData.getValue() : null;
            } else {
                bookButtonStartText = null;
                bookButtonEndText = null;
                bookButtonText = null;
            }
            if ((dirtyFlags & 0x30080L) != 0L) {
                ObservableData subscriptionStatusInfoData = viewModel != null ? viewModel.subscriptionStatusInfo : null;
                LiveData subscriptionStatusInfoLiveData = subscriptionStatusInfoData != null ? (MutableLiveData) subscriptionStatusInfoData.liveData : null;
                updateLiveDataRegistration(7, subscriptionStatusInfoLiveData);
                subscriptionStatusInfo = subscriptionStatusInfoLiveData != null ? (SubscriptionStatusInfoViewModel) subscriptionStatusInfoLiveData.getValue() : null;
            } else {
                subscriptionStatusInfo = null;
            }
            if ((dirtyFlags & 0x30200L) != 0L) {
                ObservableData<Boolean> displayCouponsCellData = viewModel != null ? viewModel.displayCouponsCell : null;
                LiveData<Boolean> displayCouponsCellLiveData = displayCouponsCellData != null ? displayCouponsCellData.getLiveData() : null;
                updateLiveDataRegistration(9, displayCouponsCellLiveData);
                displayCouponsCell = ViewDataBinding.safeUnbox(displayCouponsCellLiveData != null ? displayCouponsCellLiveData.getValue() : null);
            } else {
                displayCouponsCell = false;
            }
            if ((dirtyFlags & 0x34000L) != 0L) {
                ObservableData<StringDesc> slotTimeData = viewModel != null ? viewModel.slotTime : null;
                LiveData<StringDesc> slotTimeLiveData = slotTimeData != null ? slotTimeData.getLiveData() : null;
                updateLiveDataRegistration(14, slotTimeLiveData);
                slotTime = slotTimeLiveData != null ? slotTimeLiveData.getValue() : null;
            } else {
                slotTime = null;
            }
            if ((dirtyFlags & 0x32000L) != 0L) {
                ObservableData<ResourceStringDesc> couponCellTitleData = viewModel != null ? viewModel.couponCellTitle : null;
                LiveData<ResourceStringDesc> couponCellTitleLiveData = couponCellTitleData != null ? couponCellTitleData.getLiveData() : null;
                updateLiveDataRegistration(13, couponCellTitleLiveData);
                couponCellTitle = couponCellTitleLiveData != null ? couponCellTitleLiveData.getValue() : null;
            } else {
                couponCellTitle = null;
            }
            if ((dirtyFlags & 0x30040L) != 0L) {
                ObservableData<String> textColorData = viewModel != null ? viewModel.couponCellTextColor : null;
                LiveData<String> textColorLiveData = textColorData != null ? textColorData.getLiveData() : null;
                updateLiveDataRegistration(6, textColorLiveData);
                couponCellTextColor = textColorLiveData != null ? textColorLiveData.getValue() : null;
            } else {
                couponCellTextColor = null;
            }
            if ((dirtyFlags & 0x30800L) != 0L) {
                ObservableData<Boolean> displayCouponCellTextData = viewModel != null ? viewModel.displayCouponCellText : null;
                LiveData<Boolean> displayCouponCellTextLiveData = displayCouponCellTextData != null ? displayCouponCellTextData.getLiveData() : null;
                updateLiveDataRegistration(11, displayCouponCellTextLiveData);
                displayCouponCellText = ViewDataBinding.safeUnbox(displayCouponCellTextLiveData != null ? displayCouponCellTextLiveData.getValue() : null);
            } else {
                displayCouponCellText = false;
            }
        } else {
            displayConfirmationCheckbox = false;
            bookButtonStartText = null;
            confirmationChecked = false;
            bookButtonText = null;
            confirmationButtonEnabled = false;
            bookButtonEndText = null;
            couponCellText = null;
            couponCellTextColor = null;
            couponCellTitle = null;
            subscriptionStatusInfo = null;
            couponIcon = null;
            slotDate = null;
            slotTime = null;
            displayHint = false;
            displayCouponsCell = false;
            displayCouponCellText = false;
            statefulDataViewModel = null;
        }
        // Listeners and fixed resources are applied only on a full rebind, so invalidateAll has to
        // run once, as the constructor does; without it the book button and coupon cell have no
        // click listeners and the checkbox has no inverse binding.
        if (staticDirtyFlags != 0L) {
            this.twoSidedButton.setDrawable(bookButtonIconRes);
            this.twoSidedButton.setOnClickListener(mCallback29);
            WidgetBindingAdaptersKt.setTextValue(this.checkBox, checkboxText);
            // Registers checkedListener as the attribute-changed listener with no
            // OnCheckedChangeListener, so user toggles are written back into confirmationNeeded.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
            this.container.setOnClickListener(mCallback30);
            ViewBindingAdaptersKt.setSrcRes(this.logoImage, logoRes);
            this.footerBinding.setTitle(toolbarTitle);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.subtitleText, null, null, chevronIconRes, null);
            WidgetBindingAdaptersKt.setTextValue(this.locationText, hintText);
        }
        // Example: after the slotDate LiveData changes, onFieldChange case 10 sets 0x400; in this
        // pass 0x400 & 0x3fefd is non-zero, only the 0x30400 branch reads a value, and below only
        // dateText is updated, because every other guard fails and their default values are never
        // applied.
        if ((dirtyFlags & 0x31000L) != 0L) {
            this.twoSidedButton.setEnabled(confirmationButtonEnabled);
        }
        if ((dirtyFlags & 0x3800cL) != 0L) {
            ViewBindingAdaptersKt.setTwoSidedText(this.twoSidedButton, bookButtonText, bookButtonStartText, bookButtonEndText);
        }
        if ((dirtyFlags & 0x30001L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, confirmationChecked);
        }
        // Runs only on bit 0x10000 or 0x20000 since no LiveData feeds these values; a null view
        // model hides the checkbox and the hint and clears the stateful-data include's view model.
        if ((dirtyFlags & 0x30000L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.checkBox, displayConfirmationCheckbox);
            this.mboundView13.setViewModel(statefulDataViewModel);
            ViewBindingAdaptersKt.setVisibleIf(this.locationText, displayHint);
        }
        if ((dirtyFlags & 0x30200L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.container, displayCouponsCell);
        }
        if ((dirtyFlags & 0x30020L) != 0L) {
            ViewBindingAdaptersKt.setSrcRes(this.statusImage, couponIcon);
        }
        // The subscription info, which can be null, becomes the header include's view model.
        if ((dirtyFlags & 0x30080L) != 0L) {
            this.headerBinding.setViewModel(subscriptionStatusInfo);
        }
        if ((dirtyFlags & 0x32000L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.titleText, couponCellTitle);
        }
        if ((dirtyFlags & 0x30040L) != 0L) {
            ViewBindingAdaptersKt.setTextColorHex(this.titleText, couponCellTextColor);
        }
        if ((dirtyFlags & 0x30010L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.subtitleText, couponCellText);
        }
        if ((dirtyFlags & 0x30800L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.subtitleText, displayCouponCellText);
        }
        if ((dirtyFlags & 0x30400L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, slotDate);
        }
        if ((dirtyFlags & 0x34000L) != 0L) {
            WidgetBindingAdaptersKt.setTextValue(this.timeText, slotTime);
        }
        // The includes apply their own pending updates after this layout has passed them the title
        // and view models above, so those values show in the same pass.
        executeBindingsOn(footerBinding);
        executeBindingsOn(mboundView13);
        executeBindingsOn(headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are asked only after this binding's lock is released and only when its own
        // flags are clear; the first one with pending work ends the check.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit alone, which is enough because
            // the fixed-resource mask and every value mask in executeBindings contain 0x20000.
            mDirtyFlags = 0x20000L;
        }
        // Each include is invalidated too, so its next pass also rebinds everything, and then one
        // rebind is requested for the whole tree.
        footerBinding.invalidateAll();
        mboundView13.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to dirty bit 1 << id, so id 14 gives 0x4000; ids 1 and 8 are
        // the header and footer includes and the rest are LiveData registered in executeBindings.
        // Returning true reports that the change needs a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelConfirmationNeededLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeHeaderBinding((SubscriptionStatusBinding) object, fieldId);
            case 2:
                return onChangeViewModelBookButtonTextLiveData((LiveData<StringDesc>) object, fieldId);
            case 3:
                return onChangeViewModelBookButtonStartTextLiveData((LiveData<ResourceStringDesc>) object, fieldId);
            case 4:
                return onChangeViewModelCouponCellTextLiveData((LiveData<ResourceStringDesc>) object, fieldId);
            case 5:
                return onChangeViewModelCouponIconLiveData((LiveData<Integer>) object, fieldId);
            case 6:
                return onChangeViewModelCouponCellTextColorLiveData((LiveData<String>) object, fieldId);
            case 7:
                return onChangeViewModelSubscriptionStatusInfoLiveData((LiveData<SubscriptionStatusInfoViewModel>) object, fieldId);
            case 8:
                return onChangeFooterBinding((ToolbarBinding) object, fieldId);
            case 9:
                return onChangeViewModelDisplayCouponsCellLiveData((LiveData<Boolean>) object, fieldId);
            case 10:
                return onChangeViewModelSlotDateLiveData((LiveData<String>) object, fieldId);
            case 11:
                return onChangeViewModelDisplayCouponCellTextLiveData((LiveData<Boolean>) object, fieldId);
            case 12:
                return onChangeViewModelConfirmationButtonEnabledLiveData((LiveData<Boolean>) object, fieldId);
            case 13:
                return onChangeViewModelCouponCellTitleLiveData((LiveData<ResourceStringDesc>) object, fieldId);
            case 14:
                return onChangeViewModelSlotTimeLiveData((LiveData<ResourceStringDesc>) object, fieldId);
            case 15:
                return onChangeViewModelBookButtonEndTextLiveData((LiveData<ResourceStringDesc>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-object change that LiveData observation reports; only that marks the
     * bit, and any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelConfirmationNeededLiveData(MutableLiveData<Boolean> ViewModelConfirmationNeededLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 lies outside the value mask 0x3fefd, so a change in the header include re-binds no
     * view of this layout; the pass still runs executeBindingsOn for the includes.
     */
    private boolean onChangeHeaderBinding(SubscriptionStatusBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBookButtonTextLiveData(LiveData<StringDesc> ViewModelBookButtonTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBookButtonStartTextLiveData(LiveData<ResourceStringDesc> ViewModelBookButtonStartTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCouponCellTextLiveData(LiveData<ResourceStringDesc> ViewModelCouponCellTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCouponIconLiveData(LiveData<Integer> ViewModelCouponIconLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCouponCellTextColorLiveData(LiveData<String> ViewModelCouponCellTextColorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubscriptionStatusInfoLiveData(LiveData<SubscriptionStatusInfoViewModel> ViewModelSubscriptionStatusInfoLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Like the header, bit 0x100 is left out of 0x3fefd, so this only schedules a pass in which
     * the includes execute their own bindings.
     */
    private boolean onChangeFooterBinding(ToolbarBinding FooterBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDisplayCouponsCellLiveData(LiveData<Boolean> ViewModelDisplayCouponsCellLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSlotDateLiveData(LiveData<String> ViewModelSlotDateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDisplayCouponCellTextLiveData(LiveData<Boolean> ViewModelDisplayCouponCellTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConfirmationButtonEnabledLiveData(LiveData<Boolean> ViewModelConfirmationButtonEnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCouponCellTitleLiveData(LiveData<ResourceStringDesc> ViewModelCouponCellTitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSlotTimeLiveData(LiveData<ResourceStringDesc> ViewModelSlotTimeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBookButtonEndTextLiveData(LiveData<ResourceStringDesc> ViewModelBookButtonEndTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Every include gets the same owner; without one, the LiveData bound inside the includes
        // would not be observed.
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // 62 is the id of the viewModel binding variable
        if (62 == variableId) {
            // A non-null value of another type throws ClassCastException here. Bit 0x10000 matches
            // every value mask, so the next pass reads all LiveData from the new view model and
            // drops the registrations of the old one, while null makes every read fall back to its
            // default.
            this.mViewModel = (ReservationConfirmationViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            // Observers of this binding are told the viewModel property changed, then a pass is
            // scheduled; any other variable id changes nothing and returns false.
            notifyPropertyChanged(62);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
