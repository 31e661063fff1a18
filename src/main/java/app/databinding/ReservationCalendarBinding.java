/*
 * Abstract binding for a reservation calendar screen: a divider, an included toolbar binding,
 * month and day labels and a calendar ConstraintLayout, together with a bindable
 * ReservationCalendarViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.reservation.schedule.ReservationCalendarViewModel;

public abstract class ReservationCalendarBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final ToolbarBinding toolbarArea;
    @NonNull
    public final TextView monthLabel;
    @NonNull
    public final TextView dayLabel;
    @NonNull
    public final ConstraintLayout calendarContainer;

    @Bindable
    public ReservationCalendarViewModel viewModel;

    public ReservationCalendarBinding(
            final Object o,
            final View view,
            final int n,
            final View divider,
            final ToolbarBinding toolbarBinding,
            final TextView monthLabel,
            final TextView dayLabel,
            final ConstraintLayout constraintLayout
    ) {
        // o, view and n are ViewDataBinding's binding component, root view and observed field
        // count.
        super(o, view, n);
        this.divider = divider;
        // toolbarArea is a nested ToolbarBinding, not a View; its views are reached through that
        // binding.
        this.toolbarArea = toolbarBinding;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
        this.calendarContainer = constraintLayout;
    }
}
