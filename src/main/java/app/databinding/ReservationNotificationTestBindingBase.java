/*
 * Holds the twenty-four views of the reservation notification test screen, together with the view
 * model they show. A subclass passes every view to the constructor, which only stores them. No
 * setter, listener or binding logic lives in this class. The toolbar is held as its own
 * ToolbarBinding, so its views are reached through that object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.dravomex.design.ButtonArea;
import me.dravomex.design.PrimaryButton;
import me.dravomex.design.SecondaryButton;
import me.dravomex.reservation.notification.ReservationNotificationTestViewModel;

/**
 * Base of the reservation notification test binding (fragment_reservation_notification_test): the
 * views its subclass ReservationNotificationTestBinding fills, in its constructor's order, and the
 * view model.
 */
public abstract class ReservationNotificationTestBindingBase extends ViewDataBinding {
    @NonNull
    public final SecondaryButton secondaryButton;
    /**
     * The five primary buttons are numbered only by position; nothing here says which action each
     * one carries.
     */
    @NonNull
    public final PrimaryButton primaryButton1;
    @NonNull
    public final PrimaryButton primaryButton2;
    @NonNull
    public final PrimaryButton primaryButton3;
    @NonNull
    public final PrimaryButton primaryButton4;
    @NonNull
    public final PrimaryButton primaryButton5;
    @NonNull
    public final ButtonArea buttonArea;
    @NonNull
    public final ConstraintLayout clReservationNotificationCard;
    @NonNull
    public final ConstraintLayout clReservationNotificationTest;
    /**
     * The only progress view in the set.
     */
    @NonNull
    public final ProgressBar sendingView;
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final ImageView stateIconView;
    @NonNull
    public final ImageView titleIcon;
    @NonNull
    public final LinearLayout llReservationDate;
    @NonNull
    public final LinearLayout llReservationTime;
    /**
     * A nested binding, not a view, so the toolbar's own views are reached through it.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final TextView statusTextView;
    @NonNull
    public final TextView hintTextView;
    @NonNull
    public final TextView stateLabel;
    @NonNull
    public final TextView retryText;
    @NonNull
    public final TextView cardTitleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView scheduleTextView;

    /**
     * Public with no setter. Assigning it changes only the field, because nothing in this class
     * requests a rebind.
     */
    @Bindable
    public ReservationNotificationTestViewModel viewModel;

    /**
     * Twenty-four views follow the three ViewDataBinding arguments. Five PrimaryButtons and eight
     * TextViews come in same-typed runs, so a misordered call still compiles; keep the order of
     * the fields above.
     */
    public ReservationNotificationTestBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , SecondaryButton secondaryButton, PrimaryButton primaryButton1, PrimaryButton primaryButton2
        , PrimaryButton primaryButton3, PrimaryButton primaryButton4, PrimaryButton primaryButton5
        , ButtonArea buttonArea, ConstraintLayout clReservationNotificationCard
        , ConstraintLayout clReservationNotificationTest, ProgressBar sendingView, ImageView headerIcon
        , ImageView stateIconView, ImageView titleIcon, LinearLayout llReservationDate
        , LinearLayout llReservationTime, ToolbarBinding toolbarBinding, TextView statusTextView
        , TextView hintTextView, TextView stateLabel, TextView retryText, TextView cardTitleText
        , TextView subtitleText, TextView titleText, TextView scheduleTextView) {
        // ViewDataBinding receives only the component, the root and the local field count; every
        // other argument is stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.secondaryButton = secondaryButton;
        this.primaryButton1 = primaryButton1;
        this.primaryButton2 = primaryButton2;
        this.primaryButton3 = primaryButton3;
        this.primaryButton4 = primaryButton4;
        this.primaryButton5 = primaryButton5;
        this.buttonArea = buttonArea;
        this.clReservationNotificationCard = clReservationNotificationCard;
        this.clReservationNotificationTest = clReservationNotificationTest;
        this.sendingView = sendingView;
        this.headerIcon = headerIcon;
        this.stateIconView = stateIconView;
        this.titleIcon = titleIcon;
        this.llReservationDate = llReservationDate;
        this.llReservationTime = llReservationTime;
        this.toolbarBinding = toolbarBinding;
        this.statusTextView = statusTextView;
        this.hintTextView = hintTextView;
        this.stateLabel = stateLabel;
        this.retryText = retryText;
        this.cardTitleText = cardTitleText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.scheduleTextView = scheduleTextView;
    }
}
