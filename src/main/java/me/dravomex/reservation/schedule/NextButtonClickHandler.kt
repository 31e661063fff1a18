/*
 * Shows the subscription introduction dialog before continuing, built from the injected message
 * and subtitle plus fixed title and footnote texts. The positive action logs the dialog as
 * triggered from the reservation screen and then continues. The neutral action skips the offer and
 * goes straight to the reservation with the chosen slot and coupons.
 */
package me.dravomex.reservation.schedule

import me.dravomex.subscription.SubscriptionAnalytics
import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import app.observable.StringResolver
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc as c_2
import ui.text.d_2
import app.icons.StringIds

/**
 * Triggered when the next button is clicked
 */
class NextButtonClickHandler(
    private val dialogMessage: c_2,
    private val positiveButtonText: d_2,
    private val model: ReservationCalendarViewModel
) : (ReservationCalendarViewModel.ViewEvents) -> Unit {

    override operator fun invoke(obj: ReservationCalendarViewModel.ViewEvents) {
        obj.showSubscriptionIntroduction(
            SubscriptionIntroductionDialogViewModel(
                title = StringResolver.resource(StringIds.subscriptionIntroTitle),
                message = dialogMessage,
                subtitle = positiveButtonText,
                footnote = StringResolver.resource(StringIds.neutralAction),
                positiveAction = {
                    model.subscriptionAnalytics.logDialogTriggered(
                        SubscriptionAnalytics.SubscriptionDialogScreen.Reservation
                    )
                    model.events.dispatchEvent {
                        // Continuing is sent as its own command through the model's events instead
                        // of being called on the view directly.
                        onContinueClicked()
                    }
                },
                neutralAction = {
                    model.selectedSlot?.let { slot ->
                        model.events.dispatchEvent {
                            // With no slot selected, the neutral action does nothing.
                            navigateToReservation(model.scheduledPokemon, slot, model.coupons.value!!)
                        }
                    }
                },
                localeUtils = model.subscriptionFlow,
            )
        )
    }
}
