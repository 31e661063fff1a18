/*
 * Holds the views of one reservation time slot row and the slot view model it displays. Only
 * subclasses can build it, and they pass the barrier and the start and end time texts in that
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.reservation.schedule.ReservationSlotItemViewModel;

/**
 * Base of item_reservation_slot (a time slot of the reservation calendar); ReservationSlotItemBinding
 * binds it.
 */
public abstract class SlotItemBindingBase extends ViewDataBinding {
    @NonNull
    public final Barrier rightGroup;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView endTimeText;
    /**
     * Protected, so only subclasses read or assign the slot view model; there is no getter here.
     */
    @Bindable
    protected ReservationSlotItemViewModel reservationSlotViewModel;

    protected SlotItemBindingBase(Object bindingComponent, View root, int localFieldCount, Barrier rightGroup,
            TextView startTimeText, TextView endTimeText) {
        super(bindingComponent, root, localFieldCount);
        this.rightGroup = rightGroup;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
    }
}
