/*
 * Shows a subscription introduction dialog built from the userSubscribed title and button strings
 * and the supplied message. Only these three texts and localeUtils, set to model.router, are
 * given; the other parameters keep their defaults.
 */
package me.dravomex.raid.create

import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import app.observable.StringResolver
import ui.text.d_2
import app.icons.StringIds

class UserSubscribedEvent(
    private val message: d_2,
    private val model: GuestSettingsViewModel
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val events = p1 as GuestSettingsViewModel.Events
        events.showSubscriptionIntroduction(
            SubscriptionIntroductionDialogViewModel(
                StringResolver.resource(StringIds.userSubscribedTitle),
                message,
                StringResolver.resource(StringIds.userSubscribedButton),
                localeUtils = model.router
            )
        )
    }
}
