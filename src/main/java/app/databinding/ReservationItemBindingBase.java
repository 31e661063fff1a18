/*
 * Holds the views of one reservation row, an action icon and four texts, along with the row's view
 * model field, which a subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.reservation.reservation.UserReservationItemViewModel;

/**
 * Base of item_user_reservation (a row of the user's reservations); ReservationItemBinding binds it.
 */
public abstract class ReservationItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView rangeText;
    @NonNull
    public final TextView remainingTimeText;
    @NonNull
    public final TextView timerText;
    /**
     * Protected, with no setter declared here, so only subclasses assign it.
     */
    @Bindable
    protected UserReservationItemViewModel viewModel;

    /**
     * The four TextViews arrive next to each other, so their order must match the fields: date,
     * range, remaining time, then timer.
     */
    protected ReservationItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView actionIcon,
            TextView dateText, TextView rangeText, TextView remainingTimeText, TextView timerText) {
        super(bindingComponent, root, localFieldCount);
        this.actionIcon = actionIcon;
        this.dateText = dateText;
        this.rangeText = rangeText;
        this.remainingTimeText = remainingTimeText;
        this.timerText = timerText;
    }
}
