/*
 * Logs the subscription dialog trigger for the BrideNorCreate screen first, then dispatches
 * ShowRewardedVideoEvent.
 */
package me.dravomex.raid.create

import me.dravomex.subscription.SubscriptionAnalytics

class SubscribeDialogAction(private val model: GuestSettingsViewModel) : () -> Unit {

    override fun invoke() {
        model.subscriptionAnalytics.logDialogTriggered(SubscriptionAnalytics.SubscriptionDialogScreen.BrideNorCreate)
        model.events.dispatchEvent(ShowRewardedVideoEvent)
    }
}
