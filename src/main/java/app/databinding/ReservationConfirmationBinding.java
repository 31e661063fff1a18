/*
 * Holds the reservation confirmation views and the view model field. A subclass passes all
 * fourteen views in through the constructor and binds them. The header and footer are nested
 * bindings, a SubscriptionStatusBinding and a ToolbarBinding, so their views are reached through
 * those objects rather than through fields here.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.TwoSidedButton;
import me.dravomex.reservation.confirmation.ReservationConfirmationViewModel;

/**
 * Reservation confirmation screen (fragment_reservation_confirmation): the book button, the
 * confirmation checkbox, the coupon cell, the slot's date and time, the subscription box and the
 * toolbar, bound to a ReservationConfirmationViewModel.
 */
public abstract class ReservationConfirmationBinding extends ViewDataBinding {
    @NonNull
    public final TwoSidedButton twoSidedButton;
    @NonNull
    public final CheckBox checkBox;
    /**
     * Two ConstraintLayouts are kept: container here, and contentLayout, which the constructor
     * takes last. Keep them apart when passing arguments.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final SubscriptionStatusBinding headerBinding;
    @NonNull
    public final ToolbarBinding footerBinding;
    @NonNull
    public final TextView titleText;
    /**
     * This is the only text typed as AppCompatTextView; the others are plain TextView.
     */
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Protected, with no setter declared in this class, so only subclasses can assign it.
     */
    @Bindable
    protected ReservationConfirmationViewModel mViewModel;

    /**
     * titleText, dateText, timeText and locationText are all TextView. Swapping two of them
     * compiles but binds the wrong text.
     */
    protected ReservationConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TwoSidedButton twoSidedButton, CheckBox checkBox, ConstraintLayout container, View divider
        , ImageView logoImage, ImageView statusImage, SubscriptionStatusBinding headerBinding
        , ToolbarBinding footerBinding, TextView titleText, AppCompatTextView subtitleText, TextView dateText
        , TextView timeText, TextView locationText, ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.twoSidedButton = twoSidedButton;
        this.checkBox = checkBox;
        this.container = container;
        this.divider = divider;
        this.logoImage = logoImage;
        this.statusImage = statusImage;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.locationText = locationText;
        this.contentLayout = contentLayout;
    }
}
