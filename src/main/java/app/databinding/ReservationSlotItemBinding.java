/*
 * Binds one reservation slot row to a ReservationSlotItemViewModel. Six moko LiveData values are
 * converted with ld() and observed: slot style, time range, coin amount flag, status text, display
 * state and coin label. Their values drive the row background, the label's start icon, the text
 * colors, three texts and two visibilities. Change handlers and setVariable only set bits in
 * dirtyFlags; executeBindings snapshots and clears those bits, re-reads the LiveData whose bits
 * are set, and then writes the views. Bits 0x01 to 0x20 follow local field ids 0 to 5, 0x40 marks
 * a new view model and 0x80 a full rebind. A tap on the row passes the view model's selected item
 * to its onItemClick function.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.NoWhenBranchMatchedException;

import app.icons.DrawableIds;
import app.listeners2.ViewBindingAdaptersKt;
import app.listeners2.WidgetBindingAdaptersKt;
import app.observable.ObservableData;
import app.raid3.BrideNorUtilsKt;
import app.ui.style.StyleMappingKtKt;
import me.pokemate.generated.callback.OnClickListener;
import kotlin.jvm.internal.Intrinsics;
import me.dravomex.network.model.ReservationSlotItem;
import me.dravomex.reservation.schedule.ReservationSlotItemViewModel;
import me.pokemate.R;
import reservation.ui.CalendarBindingAdapters;
import dev.icerock.moko.resources.desc.StringDesc;

public class ReservationSlotItemBinding extends SlotItemBindingBase implements OnClickListener.Listener {

    /**
     * Holds views that have an id but no binding expression. rightGroup is placed at index 4 of
     * the mapped array, where the constructor reads it as the Barrier.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rightGroup, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener callback;
    public long dirtyFlags = -1L;

    @NonNull
    public final TextView labelView;

    public ReservationSlotItemBinding(@Nullable DataBindingComponent view, @NonNull View viewRoot) {
        // Maps five views: index 0 is the root layout, index 1 is the label, and indices 2 to 4 go
        // to the base class.
        this(view, viewRoot, ViewDataBinding.mapBindings(view, viewRoot, 5, null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor
    private ReservationSlotItemBinding(@Nullable DataBindingComponent view, @NonNull View viewRoot, Object[] bindings) {
        // The 6 is the number of LiveData slots, matching cases 0 to 5 in onFieldChange.
        super(view, viewRoot, 6,
                (Barrier) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3]);

        rootLayout = ((ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        labelView = ((TextView) bindings[1]);
        labelView.setTag(null);
        startTimeText.setTag(null);
        endTimeText.setTag(null);
        setRootTag(viewRoot);
        // The single click listener, id 1. It is set on the root layout only on full rebinds.
        callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // The view model is read when the click happens. With no view model, or no selected item,
        // the click does nothing.
        ReservationSlotItemViewModel it = reservationSlotViewModel;
        boolean handled = (it != null ? 1 : 0) != 0;
        if (handled) {
            ReservationSlotItem clickedItem = it.getSelectedItem();
            if (clickedItem != null) {
                it.getOnItemClick().invoke(clickedItem);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int startTimeDrawable = 0;
        ReservationSlotItemViewModel.SlotStyle slotStyle = null;
        boolean showCoinLabel = false;
        boolean showCountdown = false;
        StringDesc countdownLabel = null;
        StringDesc coinLabel = null;
        StringDesc slotLabel = null;
        ReservationSlotItemViewModel viewModel = reservationSlotViewModel;
        // Bit 0x80 is set only by invalidateAll. So the click listener and the startTimeText
        // drawable are applied on full rebinds, not when the view model is replaced.
        long dirtyFlagsRead = (dirtyFlags & 0x80L);
        if (dirtyFlagsRead != 0) {
            startTimeDrawable = BrideNorUtilsKt.getIntValue(StyleMappingKtKt.toShadowStyle(DrawableIds.INSTANCE));
        }
        if ((dirtyFlags & 0x00ffL) != 0) {
            // Each mask is 0xc0 plus one LiveData bit. A new view model (0x40) or a full rebind
            // (0x80) therefore reloads all six values, while a single LiveData change reloads only
            // its own. Example: a coin label change sets 0x20; only 0xe0 matches, so just
            // startTimeText's text is rewritten.
            if ((dirtyFlags & 0x00c1L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData slotStyle1 = (viewModel != null) ? viewModel.getSlotStyle() : null;
                LiveData liveData = slotStyle1 != null ? slotStyle1.ld() : null;
                // Registering under slot 0 routes later changes of this LiveData through
                // onFieldChange to onChangeReservationSlotViewModelSlotStyle. A null view model
                // leaves slotStyle null.
                updateLiveDataRegistration(0, liveData);
                slotStyle = liveData != null ? ((ReservationSlotItemViewModel.SlotStyle) liveData.getValue()) : null;
            }
            if ((dirtyFlags & 0x00c4L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> showCoin = (viewModel != null) ? viewModel.getDisplayCoinAmount() : null;
                LiveData<Boolean> liveData = showCoin != null ? showCoin.ld() : null;
                updateLiveDataRegistration(2, liveData);
                // safeUnbox maps a null Boolean to false, so a missing value counts as false for
                // the coin label's visibility.
                showCoinLabel = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x00d0L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData<Boolean> countdownVisible = (viewModel != null) ? viewModel.getDisplayState() : null;
                LiveData<Boolean> liveData = countdownVisible != null ? countdownVisible.ld() : null;
                updateLiveDataRegistration(4, liveData);
                showCountdown = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirtyFlags & 0x00c8L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData countdown = (viewModel != null) ? viewModel.getStatusText() : null;
                LiveData liveData = countdown != null ? countdown.ld() : null;
                updateLiveDataRegistration(3, liveData);
                countdownLabel = liveData != null ? ((StringDesc) liveData.getValue()) : null;
            }
            if ((dirtyFlags & 0x00e0L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData coin = (viewModel != null) ? viewModel.getCoinLabel() : null;
                LiveData liveData = coin != null ? coin.ld() : null;
                updateLiveDataRegistration(5, liveData);
                coinLabel = liveData != null ? ((StringDesc) liveData.getValue()) : null;
            }
            if ((dirtyFlags & 0x00c2L) != 0) {
                dev.icerock.moko.mvvm.livedata.LiveData slot = (viewModel != null) ? viewModel.getTimeRange() : null;
                LiveData liveData = slot != null ? slot.ld() : null;
                updateLiveDataRegistration(1, liveData);
                slotLabel = liveData != null ? ((StringDesc) liveData.getValue()) : null;
            }
        }
        if (dirtyFlagsRead != 0) {
            this.rootLayout.setOnClickListener(callback);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.startTimeText, null, null, startTimeDrawable, null);
        }
        // This block requires a non-null slotStyle whenever bit 0x01, 0x40 or 0x80 is set;
        // checkNotNullParameter throws otherwise.
        if ((dirtyFlags & 0x00c1L) != 0) {
            Intrinsics.checkNotNullParameter(rootLayout, "view");
            Intrinsics.checkNotNullParameter(slotStyle, "slotStyle");

            // Background color chosen by the slot style's position
            int bkgdRes;
            // Any ordinal other than 0, 1 or 2 throws NoWhenBranchMatchedException, so an added
            // SlotStyle value needs its own case here.
            switch (slotStyle.ordinal()) {
                case 0:
                    bkgdRes = R.color.shade400;
                    break;
                case 1:
                    bkgdRes = R.color.colorShade200;
                    break;
                case 2:
                    bkgdRes = R.color.colorPrimary;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            this.rootLayout.setBackgroundResource(bkgdRes);
            TextView labelView = this.labelView;
            Intrinsics.checkNotNullParameter(labelView, "view");
            Intrinsics.checkNotNullParameter(slotStyle, "slotStyle");

            // Only the Selected style gets the selected-slot icon; every other style uses the
            // completed-slot icon.
            int startDrawableRes = (slotStyle == ReservationSlotItemViewModel.SlotStyle.Selected)
                    ? BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getReservationSelectedSlot())
                    : BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getReservationCompletedSlot());
            // Replaces only the start drawable. Positions 1 to 3 of getCompoundDrawablesRelative
            // are top, end and bottom, and they are passed back unchanged.
            labelView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(labelView.getContext(), startDrawableRes),
                    labelView.getCompoundDrawablesRelative()[1], labelView.getCompoundDrawablesRelative()[2],
                    labelView.getCompoundDrawablesRelative()[3]);
            // The text color of all three text views also follows the slot style.
            CalendarBindingAdapters.setSlotStyleTextColor(this.labelView, slotStyle);
            CalendarBindingAdapters.setSlotStyleTextColor(this.startTimeText, slotStyle);
            CalendarBindingAdapters.setSlotStyleTextColor(this.endTimeText, slotStyle);
        }
        // The time range text goes to labelView; the coin label and its visibility go to
        // startTimeText; the status text and the display state go to endTimeText.
        if ((dirtyFlags & 0x00c2L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.labelView, slotLabel);
        }
        if ((dirtyFlags & 0x00e0L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.startTimeText, coinLabel);
        }
        if ((dirtyFlags & 0x00c4L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.startTimeText, showCoinLabel);
        }
        if ((dirtyFlags & 0x00c8L) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.endTimeText, countdownLabel);
        }
        if ((dirtyFlags & 0x00d0L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.endTimeText, showCountdown);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because 0x80 is part of every mask tested in executeBindings.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 62 stores the view model and sets 0x40; any other id returns false.
        if (62 == variableId) {
            this.reservationSlotViewModel = (ReservationSlotItemViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registration calls in executeBindings: 0 slot style, 1 time range, 2
        // coin amount flag, 3 status text, 4 display state, 5 coin label.
        switch (localFieldId) {
            case 0:
                return onChangeReservationSlotViewModelSlotStyle((LiveData) object, fieldId);
            case 1:
                return onChangeReservationSlotViewModelTimeRange((LiveData) object, fieldId);
            case 2:
                return onChangeReservationSlotViewModelDisplayCoinAmount((LiveData) object, fieldId);
            case 3:
                return onChangeReservationSlotViewModelStatusText((LiveData) object, fieldId);
            case 4:
                return onChangeReservationSlotViewModelDisplayState((LiveData) object, fieldId);
            case 5:
                return onChangeReservationSlotViewModelCoinLabel((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeReservationSlotViewModelSlotStyle(LiveData slotStyle, int fieldId) {
        // Only fieldId 0 counts. It sets this slot's bit 0x01 and returns true so a rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReservationSlotViewModelTimeRange(LiveData timeRange, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReservationSlotViewModelDisplayCoinAmount(LiveData displayCoinAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReservationSlotViewModelStatusText(LiveData statusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x08L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReservationSlotViewModelDisplayState(LiveData displayState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReservationSlotViewModelCoinLabel(LiveData coinLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
}
