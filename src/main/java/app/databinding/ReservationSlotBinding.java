/*
 * Abstract binding for a reservation slot row. It keeps start and end time text views and a
 * bindable slot item view model that subclasses bind into them. The constructor also receives a
 * Barrier, but it stores only the two text views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.reservation.schedule.ReservationSlotItemViewModel;

public abstract class ReservationSlotBinding extends ViewDataBinding {
  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView endTimeText;

  @Bindable
  public ReservationSlotItemViewModel mReservationSlotViewModel;

  public ReservationSlotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView startTimeText, TextView endTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startTimeText = startTimeText;
    this.endTimeText = endTimeText;
  }
}
