/*
 * Binds the reservation calendar screen's views to a ReservationCalendarViewModel and routes two
 * click sources back into it. Each observable the view model exposes is registered under a local
 * field id. A change arrives in onFieldChange, which sets one dirty bit and lets the base class
 * schedule executeBindings. executeBindings snapshots and clears the bits, re-reads only the
 * observables whose bit (or the view-model or full-rebind bit) is set, then pushes the values into
 * views and into the included subscription-status binding. Clicks on the next button and the
 * coupon cell come back through _internalCallbackOnClick as source ids 2 and 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.ui.style.StyleMappingKtKt;
import me.pokemate.generated.callback.OnClickListener;
import app.raid3.BrideNorUtilsKt;
import me.dravomex.extensions.MokoExtensionsKt;
import me.dravomex.network.model.ReservationScheduleResponse;
import me.dravomex.network.model.ReservationSlotItem;
import me.dravomex.reservation.schedule.ReservationCalendarViewModel;
import me.dravomex.reservation.schedule.CouponCellClickHandler;
import me.dravomex.reservation.schedule.NextButtonClickHandler;
import me.dravomex.reservation.schedule.ReservationSlotNavigationHandler;
import me.dravomex.subscription.SubscriptionAnalytics;
import me.dravomex.subscription.SubscriptionStatusInfoViewModel;
import me.dravomex.subscription.model.SubscriptionInfo;
import me.dravomex.subscription.model.SubscriptionState;
import me.pokemate.R;
import app.observable.ObservableData;
import app.observable.StringResolver;
import app.icons.DrawableIds;
import app.icons.StringIds;
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc;
import dev.icerock.moko.resources.desc.ResourceStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

/**
 * Implements OnClickListener.Listener so the two listeners built in the constructor call back into
 * _internalCallbackOnClick with their own source id.
 */
public class ReservationCalendarFragmentBinding extends ReservationCalendarBinding2 implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // Fourteen slots in the bindings array. The layout in slot 1 includes
        // view_subscription_state_box, whose binding is placed in slot 10 and handed to the
        // superclass as the SubscriptionStatusBinding, headerRow.
        INCLUDES = new IncludedLayouts(14);
        INCLUDES.setIncludes(
            1,
            new String[]{"view_subscription_state_box"},
            new int[]{10},
            new int[]{R.layout.view_subscription_state_box});
        // Views that have ids but no binding expressions still get slots so the superclass
        // receives them: the two RecyclerViews at 11 and 12 and the divider at 13.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.rvReservationDate, 11);
        VIEW_ID_MAP.put(R.id.rvReservationSlot, 12);
        VIEW_ID_MAP.put(R.id.divider, 13);
    }

    /**
     * Listener for the next button, created with source id 2 so its clicks reach the second branch
     * of _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback6;
    /**
     * Listener for the coupon cell (contentLayout), created with source id 1.
     */
    @Nullable
    public final View.OnClickListener mCallback5;
    // Bit n marks observed value n as changed; 0x2000 is the view model, 0x4000 a full rebind.
    public long mDirtyFlags = -1L;

    /**
     * Maps the inflated root into 14 slots using INCLUDES and VIEW_ID_MAP, then hands the array to
     * the private constructor, which casts each slot to its view type.
     */
    public ReservationCalendarFragmentBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_ID_MAP));
    }

    private ReservationCalendarFragmentBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root,
        Object[] bindings) {
        // 13 is the number of local field ids this binding observes, matching cases 0 through 12
        // in onFieldChange.
        super(
            bindingComponent,
            root,
            13,
            (me.dravomex.design.TwoSidedButton)bindings[9],
            (ConstraintLayout)bindings[2],
            (android.view.View)bindings[13],
            (ImageView)bindings[6],
            (ImageView)bindings[3],
            (androidx.recyclerview.widget.RecyclerView)bindings[11],
            (androidx.recyclerview.widget.RecyclerView)bindings[12],
            (SubscriptionStatusBinding)bindings[10],
            (TextView)bindings[4],
            (AppCompatTextView)bindings[5],
            (TextView)bindings[7],
            (TextView)bindings[8],
            (ConstraintLayout)bindings[1]);
        // Tags the layout used to locate views during mapBindings are cleared once the views are
        // held in fields.
        nextButton.setTag(null);
        contentLayout.setTag(null);
        previousIcon.setTag(null);
        footerDivider.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        // Registers the included status binding as a child so its changes and rebinds are tracked
        // together with this one.
        setContainedBinding(headerRow);
        monthText.setTag(null);
        yearText.setTag(null);
        weekdayText.setTag(null);
        dayText.setTag(null);
        footerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        // Replaces the initial -1 flags with the full-rebind bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Dispatches by source id. 1 sends a CouponCellClickHandler event. 2 either shows a
     * subscription prompt or navigates to the selected slot. With no view model set, both clicks
     * are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                ReservationCalendarViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // A missing payload or missing subscription info leaves state null, which
                    // skips the prompt and falls through to slot navigation.
                    ReservationScheduleResponse response = BrideNorUtilsKt.getValueOrNull(viewModel.getPayload().getValue());
                    SubscriptionInfo info;
                    SubscriptionState state;
                    if (response != null && (info = response.getSubscriptionInfo()) != null) {
                        state = info.getState();
                    } else {
                        state = null;
                    }
                    // The prompt needs both NotSubscribed and permission from the limiter. If the
                    // limiter refuses, the tap goes to slot navigation exactly as for a subscribed
                    // user. markShown runs before the event is built, so the next tap sees this
                    // showing counted.
                    if (state == SubscriptionState.NotSubscribed && viewModel.getSubscriptionPromptLimiter().canShow()) {
                        viewModel.getSubscriptionPromptLimiter().markShown();
                        // The payload is read again for the free-trial flag. With no payload or
                        // info at this point, offerAvailable is false and the
                        // required-subscription texts are used.
                        ReservationScheduleResponse latestResponse = BrideNorUtilsKt.getValueOrNull(viewModel.getPayload().getValue());
                        SubscriptionInfo latestInfo;
                        boolean offerAvailable;
                        if (latestResponse != null && (latestInfo = latestResponse.getSubscriptionInfo()) != null && latestInfo.getHasFreeTrial()) {
                            offerAvailable = true;
                        } else {
                            offerAvailable = false;
                        }
                        // Both messages are formatted with the app name as their single argument;
                        // only the template differs between offer and required.
                        ResourceFormattedStringDesc message;
                        if (offerAvailable) {
                            StringIds strings = StringIds.INSTANCE;
                            message = MokoExtensionsKt.format(StringIds.INSTANCE.getSubscriptionOfferMessage(), StringResolver.resource(StyleMappingKtKt.appName(strings)));
                        } else {
                            StringIds strings = StringIds.INSTANCE;
                            message = MokoExtensionsKt.format(StringIds.INSTANCE.getSubscriptionRequiredMessage(), StringResolver.resource(StyleMappingKtKt.appName(strings)));
                        }
                        ResourceStringDesc action = offerAvailable
                            ? StringResolver.resource(StringIds.INSTANCE.getSubscriptionOfferAction())
                            : StringResolver.resource(StringIds.INSTANCE.getSubscriptionRequiredAction());
                        // The dialog is logged for the Reservation screen before the event that
                        // shows it is dispatched.
                        viewModel.getSubscriptionAnalytics().logDialogShown(SubscriptionAnalytics.SubscriptionDialogScreen.Reservation);
                        viewModel.getEvents().dispatchEvent(new NextButtonClickHandler(message, action, viewModel));
                    } else {
                        // With no slot selected, the tap has no effect.
                        ReservationSlotItem selectedSlot = viewModel.selectedSlot;
                        if (selectedSlot != null) {
                            viewModel.getEvents().dispatchEvent(new ReservationSlotNavigationHandler(viewModel, selectedSlot));
                        }
                    }
                }
            }
        } else {
            ReservationCalendarViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.getEvents().dispatchEvent(new CouponCellClickHandler(viewModel));
            }
        }
    }

    /**
     * Forwards the owner to the included binding so its LiveData observers follow the same
     * lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerRow.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration, or 1 for the included status
     * binding. The matching handler sets bit 1 << localFieldId. Returning true asks the base class
     * for a rebind; unknown ids return false and change nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSlotSelected((LiveData<Boolean>)object, fieldId);
            case 1:
                return onChangeSubscriptionStatus((SubscriptionStatusBinding)object, fieldId);
            case 2:
                return onChangeViewModelDiscountAppliedCoinAmountText((LiveData<StringDesc>)object, fieldId);
            case 3:
                return onChangeViewModelDiscountCoinAmountText((LiveData<StringDesc>)object, fieldId);
            case 4:
                return onChangeViewModelOldValueText((LiveData<StringDesc>)object, fieldId);
            case 5:
                return onChangeViewModelCouponIcon((LiveData<Integer>)object, fieldId);
            case 6:
                return onChangeViewModelCouponCellTextColor((LiveData<String>)object, fieldId);
            case 7:
                return onChangeViewModelSubscriptionStatusInfo((LiveData<SubscriptionStatusInfoViewModel>)object, fieldId);
            case 8:
                return onChangeViewModelDisplayCouponsCell((LiveData<Boolean>)object, fieldId);
            case 9:
                return onChangeViewModelTitleText((LiveData<String>)object, fieldId);
            case 10:
                return onChangeViewModelDisplayDiscountCoinAmount((LiveData<Boolean>)object, fieldId);
            case 11:
                return onChangeViewModelCouponCellText((LiveData<StringDesc>)object, fieldId);
            case 12:
                return onChangeViewModelSelectedSlotDateAndTime((LiveData<StringDesc>)object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, meaning the whole value changed, sets bit 0x1; any other field id is ignored
     * and returns false. The handlers below follow the same pattern with bits 0x2 through 0x1000
     * for ids 1 through 12.
     */
    private boolean onChangeViewModelSlotSelected(LiveData<Boolean> ViewModelSlotSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 appears in no mask in executeBindings. A change in the included binding is applied
     * by executeBindingsOn(headerRow), not by re-reading view-model data.
     */
    private boolean onChangeSubscriptionStatus(SubscriptionStatusBinding subscriptionStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDiscountAppliedCoinAmountText(LiveData<StringDesc> ViewModelDiscountAppliedCoinAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDiscountCoinAmountText(LiveData<StringDesc> ViewModelDiscountCoinAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOldValueText(LiveData<StringDesc> ViewModelOldValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCouponIcon(LiveData<Integer> ViewModelCouponIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCouponCellTextColor(LiveData<String> ViewModelCouponCellTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubscriptionStatusInfo(LiveData<SubscriptionStatusInfoViewModel> ViewModelSubscriptionStatusInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDisplayCouponsCell(LiveData<Boolean> ViewModelDisplayCouponsCell, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleText(LiveData<String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDisplayDiscountCoinAmount(LiveData<Boolean> ViewModelDisplayDiscountCoinAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCouponCellText(LiveData<StringDesc> ViewModelCouponCellText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedSlotDateAndTime(LiveData<StringDesc> ViewModelSelectedSlotDateAndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Overwrites rather than ORs the flags. 0x4000 alone is enough because every check in
     * executeBindings includes it. The included binding is invalidated as well before the rebind
     * is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4000L;
        }
        headerRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Works in two passes: first it reads a value for each set bit and re-registers the matching
     * LiveData, then it writes views. Example: after setVariable only 0x2000 is set. Every
     * observable block runs, because all of those masks contain 0x2000. The 0x4000-only blocks for
     * drawables and listeners are skipped, so those keep what the last full rebind set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        Integer viewModelCouponIcon1 = null;
        int shadowStyle = 0;
        int primaryDrawable = 0;
        int whiteDrawable = 0;
        ResourceStringDesc nextButtonText = null;
        boolean viewModelDisplayCouponsCell1 = false;
        StringDesc viewModelOldValueText1 = null;
        String viewModelTitleText1 = null;
        boolean viewModelDisplayDiscountCoinAmount1 = false;
        StringDesc viewModelSelectedSlotDateAndTime1 = null;
        StringDesc viewModelCouponCellText1 = null;
        boolean viewModelSlotSelected1 = false;
        String viewModelCouponCellTextColor1 = null;
        StringDesc viewModelDiscountAppliedCoinAmountText1 = null;
        StringDesc viewModelDiscountCoinAmountText1 = null;
        SubscriptionStatusInfoViewModel viewModelSubscriptionStatusInfo1 = null;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives during binding
            // then sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field instance var
        ReservationCalendarViewModel viewModel = this.viewModel;

        // Static drawable and style resources are resolved only on a full rebind, since they do
        // not depend on the view model.
        if ((dirtyFlags & 0x4000L) != 0) {
            DrawableIds images = DrawableIds.INSTANCE;
            shadowStyle = BrideNorUtilsKt.getIntValue(StyleMappingKtKt.toShadowStyle(images));
            primaryDrawable = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getPreviousIcon());
            whiteDrawable = BrideNorUtilsKt.getIntValue(StyleMappingKtKt.toAccentStyle(images));
        }
        // 0x6014 is the applied-amount bit 0x4 and the old-value bit 0x10, plus the view-model and
        // full-rebind bits. The button label is resolved under the same mask because all three
        // texts are applied in one call.
        if ((dirtyFlags & 0x6014L) != 0) {
            nextButtonText = StringResolver.resource(StringIds.INSTANCE.getReservationNextButton());
        }
        // 0x7ffd covers every bit from 0x1 to 0x4000 except 0x2. A change confined to the included
        // binding therefore skips all view-model reads.
        if ((dirtyFlags & 0x7ffdL) != 0) {
            // Each block fetches the ObservableData from the view model and re-registers its
            // LiveData under its local field id. A null view model registers null. It then reads
            // the current value, keeping the default when anything in the chain is null.
            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableData<Integer> viewModelCouponIcon = null;
                if (viewModel != null) {
                    viewModelCouponIcon = viewModel.getCouponIcon();
                }
                LiveData<Integer> couponIconData = null;
                if (viewModelCouponIcon != null) {
                    couponIconData = viewModelCouponIcon.getLiveData();
                }
                // Field id 5 here pairs with case 5 in onFieldChange and with bit 0x20 in the mask
                // above. The same id-to-bit pairing holds for every block below.
                updateLiveDataRegistration(5, couponIconData);
                if (couponIconData != null) {
                    viewModelCouponIcon1 = couponIconData.getValue();
                }
            }
            // The two texts share one block, so a change to either one re-registers and re-reads
            // both.
            if ((dirtyFlags & 0x6014L) != 0) {
                ObservableData<StringDesc> viewModelOldValueText = null;
                ObservableData<StringDesc> viewModelDiscountAppliedCoinAmountText = null;
                if (viewModel != null) {
                    viewModelOldValueText = viewModel.getOldValueText();
                    viewModelDiscountAppliedCoinAmountText = viewModel.getDiscountAppliedCoinAmountText();
                }
                LiveData<StringDesc> oldValueTextData = null;
                if (viewModelOldValueText != null) {
                    oldValueTextData = viewModelOldValueText.getLiveData();
                }
                updateLiveDataRegistration(4, oldValueTextData);
                LiveData<StringDesc> discountAppliedCoinAmountTextData = null;
                if (viewModelDiscountAppliedCoinAmountText != null) {
                    discountAppliedCoinAmountTextData = viewModelDiscountAppliedCoinAmountText.getLiveData();
                }
                updateLiveDataRegistration(2, discountAppliedCoinAmountTextData);
                viewModelOldValueText1 = oldValueTextData != null ? oldValueTextData.getValue() : null;
                viewModelDiscountAppliedCoinAmountText1 = discountAppliedCoinAmountTextData != null ? discountAppliedCoinAmountTextData.getValue() : null;
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                ObservableData<String> viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getTitleText();
                }
                LiveData<String> titleTextData = null;
                if (viewModelTitleText != null) {
                    titleTextData = viewModelTitleText.getLiveData();
                }
                updateLiveDataRegistration(9, titleTextData);
                if (titleTextData != null) {
                    viewModelTitleText1 = titleTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableData<StringDesc> viewModelDiscountCoinAmountText = null;
                if (viewModel != null) {
                    viewModelDiscountCoinAmountText = viewModel.getDiscountCoinAmountText();
                }
                LiveData<StringDesc> discountCoinAmountTextData = null;
                if (viewModelDiscountCoinAmountText != null) {
                    discountCoinAmountTextData = viewModelDiscountCoinAmountText.getLiveData();
                }
                updateLiveDataRegistration(3, discountCoinAmountTextData);
                if (discountCoinAmountTextData != null) {
                    viewModelDiscountCoinAmountText1 = discountCoinAmountTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                ObservableData viewModelSubscriptionStatusInfo = null;
                if (viewModel != null) {
                    viewModelSubscriptionStatusInfo = viewModel.getSubscriptionStatusInfo();
                }
                LiveData subscriptionStatusInfoData = null;
                if (viewModelSubscriptionStatusInfo != null) {
                    subscriptionStatusInfoData = (MutableLiveData) viewModelSubscriptionStatusInfo.liveData;
                }
                updateLiveDataRegistration(7, subscriptionStatusInfoData);
                if (subscriptionStatusInfoData != null) {
                    viewModelSubscriptionStatusInfo1 = (SubscriptionStatusInfoViewModel) subscriptionStatusInfoData.getValue();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                ObservableData<Boolean> viewModelDisplayCouponsCell = null;
                if (viewModel != null) {
                    viewModelDisplayCouponsCell = viewModel.getDisplayCouponsCell();
                }
                LiveData<Boolean> displayCouponsCellData = null;
                if (viewModelDisplayCouponsCell != null) {
                    displayCouponsCellData = viewModelDisplayCouponsCell.getLiveData();
                }
                updateLiveDataRegistration(8, displayCouponsCellData);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value yields false for the visibility check.
                viewModelDisplayCouponsCell1 = ViewDataBinding.safeUnbox(displayCouponsCellData != null ? displayCouponsCellData.getValue() : null);
            }
            // 0x7000 is the selected-slot bit 0x1000 plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableData<StringDesc> viewModelSelectedSlotDateAndTime = null;
                if (viewModel != null) {
                    viewModelSelectedSlotDateAndTime = viewModel.getSelectedSlotDateAndTime();
                }
                LiveData<StringDesc> selectedSlotDateAndTimeData = null;
                if (viewModelSelectedSlotDateAndTime != null) {
                    selectedSlotDateAndTimeData = viewModelSelectedSlotDateAndTime.getLiveData();
                }
                updateLiveDataRegistration(12, selectedSlotDateAndTimeData);
                if (selectedSlotDateAndTimeData != null) {
                    viewModelSelectedSlotDateAndTime1 = selectedSlotDateAndTimeData.getValue();
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableData<StringDesc> viewModelCouponCellText = null;
                if (viewModel != null) {
                    viewModelCouponCellText = viewModel.getCouponCellText();
                }
                LiveData<StringDesc> couponCellTextData = null;
                if (viewModelCouponCellText != null) {
                    couponCellTextData = viewModelCouponCellText.getLiveData();
                }
                updateLiveDataRegistration(11, couponCellTextData);
                if (couponCellTextData != null) {
                    viewModelCouponCellText1 = couponCellTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x6001L) != 0) {
                ObservableData viewModelSlotSelected = null;
                if (viewModel != null) {
                    viewModelSlotSelected = viewModel.getSlotSelected();
                }
                LiveData slotSelectedData = null;
                if (viewModelSlotSelected != null) {
                    slotSelectedData = (MutableLiveData) viewModelSlotSelected.liveData;
                }
                updateLiveDataRegistration(0, slotSelectedData);
                // Uses the same null-to-false unboxing as above before the footer visibility is
                // set.
                viewModelSlotSelected1 = ViewDataBinding.safeUnbox(slotSelectedData != null ? (Boolean) slotSelectedData.getValue() : null);
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                ObservableData<String> viewModelCouponCellTextColor = null;
                if (viewModel != null) {
                    viewModelCouponCellTextColor = viewModel.getCouponCellTextColor();
                }
                LiveData<String> couponCellTextColorData = null;
                if (viewModelCouponCellTextColor != null) {
                    couponCellTextColorData = viewModelCouponCellTextColor.getLiveData();
                }
                updateLiveDataRegistration(6, couponCellTextColorData);
                if (couponCellTextColorData != null) {
                    viewModelCouponCellTextColor1 = couponCellTextColorData.getValue();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                ObservableData<Boolean> viewModelDisplayDiscountCoinAmount = null;
                if (viewModel != null) {
                    viewModelDisplayDiscountCoinAmount = viewModel.getDisplayDiscountCoinAmount();
                }
                LiveData<Boolean> displayDiscountCoinAmountData = null;
                if (viewModelDisplayDiscountCoinAmount != null) {
                    displayDiscountCoinAmountData = viewModelDisplayDiscountCoinAmount.getLiveData();
                }
                updateLiveDataRegistration(10, displayDiscountCoinAmountData);
                viewModelDisplayDiscountCoinAmount1 = ViewDataBinding.safeUnbox(displayDiscountCoinAmountData != null ? displayDiscountCoinAmountData.getValue() : null);
            }
        }
        // Drawables and click listeners are applied only on full rebinds, so the listeners are
        // attached once per invalidateAll.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.nextButton.setDrawable(shadowStyle);
            this.nextButton.setOnClickListener(mCallback6);
            this.contentLayout.setOnClickListener(mCallback5);
            ViewBindingAdaptersKt.setSrcRes(this.previousIcon, primaryDrawable);
            WidgetBindingAdaptersKt.setDrawableRes(this.yearText, null, null, whiteDrawable, null);
        }
        if ((dirtyFlags & 0x6014L) != 0) {
            // The button receives the fixed label together with the applied and old amount texts
            // in one call.
            ViewBindingAdaptersKt.setTwoSidedText(this.nextButton, nextButtonText, viewModelDiscountAppliedCoinAmountText1, viewModelOldValueText1);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.contentLayout, viewModelDisplayCouponsCell1);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            ViewBindingAdaptersKt.setSrcRes(this.footerDivider, viewModelCouponIcon1);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // Passes the status info to the included binding, which applies it when
            // executeBindingsOn runs at the end.
            this.headerRow.setViewModel(viewModelSubscriptionStatusInfo1);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // monthText takes both the coupon-cell text (bit 0x800) and its hex colour (bit 0x40),
            // and each is reapplied independently of the other.
            WidgetBindingAdaptersKt.setTextValue(this.monthText, viewModelCouponCellText1);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            ViewBindingAdaptersKt.setTextColorHex(this.monthText, viewModelCouponCellTextColor1);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.yearText, viewModelDiscountCoinAmountText1);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.yearText, viewModelDisplayDiscountCoinAmount1);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            TextViewBindingAdapter.setText(this.weekdayText, viewModelTitleText1);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.dayText, viewModelSelectedSlotDateAndTime1);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.footerLayout, viewModelSlotSelected1);
        }
        // Runs the included binding's pending work last, after its view model may have been
        // replaced above.
        executeBindingsOn(headerRow);
    }

    /**
     * Only id 62 is handled. The view model is stored, bit 0x2000 is set, and a rebind is
     * requested. Any other id returns false and leaves the state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // 62 is the id of the view model variable
        if (62 == variableId) {
            this.viewModel = (ReservationCalendarViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
