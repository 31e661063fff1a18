/*
 * Shows the subscribed dialog with a fixed title and positive text and the message chosen by
 * onUserSubscribed. It passes no actions, unlike the next-button dialog, and takes its locale
 * helper from the model.
 */
package me.dravomex.reservation.schedule

import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import app.observable.StringResolver
import ui.text.d_2
import app.icons.StringIds

/**
 * Triggered when user subscribes
 */
class UserSubscribedHandler(
    private val message: d_2,
    private val model: ReservationCalendarViewModel
) : (ReservationCalendarViewModel.ViewEvents) -> Unit {
    override operator fun invoke(obj: ReservationCalendarViewModel.ViewEvents) {
        obj.showSubscriptionIntroduction(
            SubscriptionIntroductionDialogViewModel(
                title = StringResolver.resource(StringIds.subscribedTitle),
                message = message,
                subtitle = StringResolver.resource(StringIds.subscribedPositive),
                localeUtils = model.subscriptionFlow
            )
        )
    }
}
