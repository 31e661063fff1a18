/*
 * Binds one reservation row to a UserReservationItemViewModel: a date, a range, remaining-time
 * text and a timer, plus an action icon that hands the row's item to the view model when clicked.
 * Five LiveData sources own dirty bits 1 to 16, bit 32 marks a new view model and bit 64 marks a
 * full rebind. Change handlers and setVariable set bits under the lock, and executeBindings takes
 * them, reads the sources whose masks match and updates only those views. Icons and the click
 * listener are set only on a full rebind.
 */
package app.databinding;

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
import app.observable.ObservableData;
import app.icons.DrawableIds;
import app.raid3.BrideNorUtilsKt;
import me.pokemate.generated.callback.OnClickListener;
import dev.icerock.moko.resources.desc.StringDesc;
import me.dravomex.network.model.UserReservationItem;
import me.dravomex.reservation.reservation.UserReservationItemViewModel;

public class ReservationItemBinding extends ReservationItemBindingBase implements OnClickListener.Listener {

    /**
     * Replaced by 64 through the constructor's invalidateAll call; it is read and written only
     * under synchronized (this).
     */
    public long dirtyFlags = -1L;
    // listeners
    @Nullable
    public final View.OnClickListener onItemSelected;

    public ReservationItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Collects 6 views with no extra id table: slot 0 is the root layout and slots 1 to 5 are
        // the bound views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, null));
    }

    private ReservationItemBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] views) {
        // The 5 is the number of observer slots, one for each LiveData source registered as ids 0
        // to 4 in executeBindings.
        super(component, view, 5,
                (ImageView) views[5],
                (TextView) views[2],
                (TextView) views[3],
                (TextView) views[1],
                (TextView) views[4]);
        this.actionIcon.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.dateText.setTag(null);
        this.rangeText.setTag(null);
        this.remainingTimeText.setTag(null);
        this.timerText.setTag(null);
        // The root is tagged with this binding after the child binding tags have been cleared.
        setRootTag(view);
        // listeners
        onItemSelected = new OnClickListener(this, 1);
        // The only listener uses id 1, so the click callback ignores the id it receives.
        invalidateAll();
    }

    /**
     * executes listeners
     *
     * @param view view
     * @param i    listener id
     */
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Nothing happens when the view model or its item is null; otherwise the view model's
        // onItemSelected function receives the item.
        UserReservationItemViewModel reservationItemViewModel = this.viewModel;
        if ((reservationItemViewModel != null)) {
            UserReservationItem userReservationItem = reservationItemViewModel.getItem();
            if (userReservationItem != null) {
                reservationItemViewModel.getOnItemSelected().invoke(userReservationItem);
            }
        }
    }

    @Override
    public void executeBindings() {
        long j;
        // The bits are copied and cleared under the lock, so a change that arrives during binding
        // marks the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserReservationItemViewModel reservationItemViewModel = this.viewModel;
        // Holds the timer's visibility flag; it stays false whenever the 100 mask does not match,
        // and in that case it is never applied.
        boolean z = false;
        // bit 64 is only set on a full rebind
        long initialBinding = j & 64;
        int dateIconRes;
        int actionIconRes;
        int rangeIconRes;
        // Drawable ids are turned into ints only on a full rebind, the only pass that applies
        // them.
        if (initialBinding != 0) {
            dateIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getDateIcon());
            actionIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getActionIcon());
            rangeIconRes = BrideNorUtilsKt.getIntValue(DrawableIds.INSTANCE.getRangeIcon());
        } else {
            dateIconRes = 0;
            actionIconRes = 0;
            rangeIconRes = 0;
        }
        StringDesc timerValue;
        StringDesc rangeText;
        StringDesc remainingTimeText;
        String dateText;
        // The mask 127 covers all seven bits, and each mask below is one source bit plus 32 and
        // 64. For example, a timer value change sets 2, which matches only the 98 tests, so only
        // timerText's text is rebound.
        if ((j & 127) != 0) {
            if ((j & 98) != 0) {
                ObservableData observableData = reservationItemViewModel != null ? reservationItemViewModel.getTimerValue() : null;
                LiveData resolve = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(1, resolve);
                timerValue = resolve != null ? (StringDesc) resolve.getValue() : null;
            } else {
                timerValue = null;
            }
            if ((j & 104) != 0) {
                ObservableData observableData = reservationItemViewModel != null ? reservationItemViewModel.getRangeText() : null;
                LiveData resolve2 = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(3, resolve2);
                rangeText = resolve2 != null ? (StringDesc) resolve2.getValue() : null;
            } else {
                rangeText = null;
            }
            if ((j & 112) != 0) {
                ObservableData observableData = reservationItemViewModel != null ? reservationItemViewModel.getRemainingTimeText() : null;
                LiveData resolve3 = observableData != null ? (MutableLiveData) observableData.liveData : null;
                updateLiveDataRegistration(4, resolve3);
                remainingTimeText = resolve3 != null ? (StringDesc) resolve3.getValue() : null;
            } else {
                remainingTimeText = null;
            }
            if ((j & 97) != 0) {
                ObservableData observableData = reservationItemViewModel != null ? reservationItemViewModel.getDateText() : null;
                LiveData liveData = observableData != null ? (MutableLiveData) observableData.liveData : null;
                // The slot ids match onFieldChange: 0 is the date, 1 the timer value, 2 the
                // remaining time flag, 3 the range and 4 the remaining-time text; a null view
                // model registers null and yields a null value.
                updateLiveDataRegistration(0, liveData);
                dateText = liveData != null ? (String) liveData.getValue() : null;
            } else {
                dateText = null;
            }
            if ((j & 100) != 0) {
                ObservableData<Boolean> observableData = reservationItemViewModel != null ? reservationItemViewModel.getRemainingTime() : null;
                LiveData<Boolean> liveData2 = observableData != null ? observableData.getLiveData() : null;
                updateLiveDataRegistration(2, liveData2);
                // safeUnbox maps a missing Boolean to false.
                z = ViewDataBinding.safeUnbox(liveData2 != null ? liveData2.getValue() : null);
            }
        } else {
            timerValue = null;
            rangeText = null;
            remainingTimeText = null;
            dateText = null;
        }
        // On a full rebind, the date and range texts each get their icon as the first of four
        // drawable arguments, with null for the other three.
        if (initialBinding != 0) {
            this.actionIcon.setOnClickListener(this.onItemSelected);
            ViewBindingAdaptersKt.setSrcRes(this.actionIcon, actionIconRes);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.dateText, dateIconRes, null, null, null);
            ViewBindingAdaptersKt.setCompoundDrawableRes(this.rangeText, rangeIconRes, null, null, null);
        }
        if ((j & 97) != 0) {
            TextViewBindingAdapter.setText(this.dateText, dateText);
        }
        if ((j & 104) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.rangeText, rangeText);
        }
        if ((j & 112) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.remainingTimeText, remainingTimeText);
        }
        // timerText takes its text from timerValue and its visibility from the remaining time
        // flag, two separate bits (2 and 4).
        if ((j & 98) != 0) {
            WidgetBindingAdaptersKt.setTextValue(this.timerText, timerValue);
        }
        if ((j & 100) != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.timerText, z);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit, including 32 or 64, is waiting for executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 64 outright, since that bit alone matches every mask.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * marks the changed LiveData as dirty
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Routes by observer slot: id 3 goes to the range text and id 4 to the remaining-time
        // text, and any other id returns false with no rebind.
        if (i == 0) {
            return onChangeDateText((LiveData) obj, i2);
        }
        if (i == 1) {
            return onChangeTimerValue((LiveData) obj, i2);
        }
        if (i == 2) {
            return onChangeRemainingTime((LiveData) obj, i2);
        }
        if (i != 3) {
            return i != 4 ? false : onChangeRemainingTimeText((LiveData) obj, i2);
        }
        return onChangeRangeText((LiveData) obj, i2);
    }

    /**
     * marks the date text as dirty
     */
    private boolean onChangeDateText(LiveData<?> liveData, int i) {
        // Only field id 0, the value change that a LiveData observer reports, marks the bit;
        // returning true requests a rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * marks the timer value as dirty
     */
    private boolean onChangeTimerValue(LiveData<?> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 matches only the 98 mask, which rebinds the timer text.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * marks the remaining time as dirty
     */
    private boolean onChangeRemainingTime(LiveData<?> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 matches only the 100 mask, which sets the timer's visibility.
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * marks the range text as dirty
     */
    private boolean onChangeRangeText(LiveData<?> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * marks the remaining time text as dirty
     */
    private boolean onChangeRemainingTimeText(LiveData<?> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 62 is accepted; any other id returns false.
        if (62 != i) {
            return false;
        }
        this.viewModel = (UserReservationItemViewModel) obj;
        synchronized (this) {
            // Bit 32 is in every mask, so the next pass registers all five sources again on the
            // new view model, or drops them when the model is null.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
        return true;
    }
}
