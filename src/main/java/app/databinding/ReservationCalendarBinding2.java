/*
 * Holds the views of a reservation calendar screen for a bindable view model: a two-sided next
 * button, content and footer layouts, a divider, two images, a nested header-row binding and four
 * texts. The constructor forwards the base values to ViewDataBinding and then stores arguments in
 * final fields. Of the three header-row arguments, headerRow is filled from the third, a
 * SubscriptionStatusBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.dravomex.design.TwoSidedButton;
import me.dravomex.reservation.schedule.ReservationCalendarViewModel;

@SuppressWarnings("unchecked")
public abstract class ReservationCalendarBinding2 extends ViewDataBinding {
    @Bindable
    public ReservationCalendarViewModel viewModel;
    @NonNull
    public final TwoSidedButton nextButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View divider;
    /**
     * Typed as ImageView although named as a divider; it is fourth in the arguments.
     */
    @NonNull
    public final ImageView footerDivider;
    @NonNull
    public final ImageView previousIcon;
    /**
     * Filled from thirdHeaderRow, the eighth argument after the base values; the two RecyclerView
     * header-row arguments come just before it.
     */
    @NonNull
    public final SubscriptionStatusBinding headerRow;
    @NonNull
    public final TextView monthText;
    /**
     * An AppCompatTextView rather than a plain TextView, so AppCompat text features are available
     * on this text only.
     */
    @NonNull
    public final AppCompatTextView yearText;
    @NonNull
    public final TextView weekdayText;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Arguments are matched by position; the three header-row arguments sit between previousIcon
     * and monthText.
     */
    public ReservationCalendarBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TwoSidedButton nextButton, ConstraintLayout contentLayout, View divider
        , ImageView footerDivider, ImageView previousIcon, RecyclerView firstHeaderRow
        , RecyclerView secondHeaderRow, SubscriptionStatusBinding thirdHeaderRow
        , TextView monthText, AppCompatTextView yearText, TextView weekdayText
        , TextView dayText, ConstraintLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.footerDivider = footerDivider;
        this.previousIcon = previousIcon;
        this.headerRow = thirdHeaderRow;
        this.monthText = monthText;
        this.yearText = yearText;
        this.weekdayText = weekdayText;
        this.dayText = dayText;
        this.footerLayout = footerLayout;
    }

}
