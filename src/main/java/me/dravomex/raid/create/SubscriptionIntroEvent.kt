/*
 * Shows the subscription introduction dialog for raid creation, with a fixed title and negative
 * button text plus the supplied message and positive button text. The two actions are passed in
 * this order: SubscribeDialogAction, which logs and then dispatches ShowRewardedVideoEvent, and
 * CreateRaidAction, which calls processResult. model.router is passed last.
 */
package me.dravomex.raid.create

import me.dravomex.subscription.SubscriptionIntroductionDialogViewModel
import app.observable.StringResolver
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc as c_2
import ui.text.d_2
import app.icons.StringIds

class SubscriptionIntroEvent(
    private val message: c_2,
    private val positiveButtonText: d_2,
    private val model: GuestSettingsViewModel
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val events = p1 as GuestSettingsViewModel.Events
        events.showSubscriptionIntroduction(
            SubscriptionIntroductionDialogViewModel(
                StringResolver.resource(StringIds.createRaidSubscriptionTitle),
                message,
                positiveButtonText,
                StringResolver.resource(StringIds.createRaidSubscriptionNegativeButton),
                SubscribeDialogAction(model),
                CreateRaidAction(model),
                model.router
            )
        )
    }
}
