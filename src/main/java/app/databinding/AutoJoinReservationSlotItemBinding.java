/*
 * Binds a reservation slot row: three text views fixed at construction and a bindable slot view
 * model. The model is written through the abstract setViewModel and read back through
 * getViewModel. An inflate helper builds the row from its layout.
 */
package app.databinding;

import android.view.View;
import me.pokemate.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.raid.autojoin.AutoJoinReservationSlotItemViewModel;

/**
 * Holds the auto-join reservation slot views (item_auto_join_reservation_slot) and the bindable
 * slot view model.
 */
public abstract class AutoJoinReservationSlotItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView slotText;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected AutoJoinReservationSlotItemViewModel viewModel;

  protected AutoJoinReservationSlotItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView timeText, TextView slotText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
    this.slotText = slotText;
    this.nameText = nameText;
  }

  public abstract void setViewModel(@Nullable AutoJoinReservationSlotItemViewModel viewModel);

  /**
   * Returns whatever the field holds, which is null if nothing has assigned it.
   */
  @Nullable
  public AutoJoinReservationSlotItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static AutoJoinReservationSlotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root to a container
    // itself. The root's XML layout parameters are not resolved against a parent here.
    return DataBindingUtil.inflate(inflater, R.layout.item_auto_join_reservation_slot, null, false);
  }
}
