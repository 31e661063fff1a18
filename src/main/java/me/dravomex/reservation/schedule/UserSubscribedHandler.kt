package me.dravomex.reservation.schedule

import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import app.observable.g_2
import ui.text.d_2
import app.icons.StringIds

/**
 * Triggered when user subscribes
 */
class UserSubscribedHandler(
    private val message: d_2,
    private val model: ReservationCalendarViewModel
) : (ReservationCalendarViewModel.ViewEvents) -> Unit {
    /**
     * No negative text or press callbacks are passed, unlike the introduction dialog built by
     * NextButtonClickHandler.
     */
    override operator fun invoke(obj: ReservationCalendarViewModel.ViewEvents) {
        obj.showSubscriptionIntroduction(
            SubscriptionIntroductionDialogViewModel(
                title = g_2.i(StringIds.subscribedTitle),
                message = message,
                positiveButtonText = g_2.i(StringIds.subscribedPositive),
                subscriptionFlow = model.subscriptionFlow
            )
        )
    }
}
