/*
 * Event that reads hasSubscription when handled: subscribed users get the loading indicator, and
 * everyone else is sent back with navigateBack.
 */
package me.dravomex.profile.trainer

import me.dravomex.profile.trainer.ProfileViewModel.ProfileEvents

class SubscriptionTypeTitleClick(private val viewModel: ProfileViewModel) : (ProfileEvents) -> Unit {
    override fun invoke(p1: ProfileEvents) {
        if (this.viewModel.hasSubscription) {
            p1.showLoading()
        } else {
            p1.navigateBack()
        }
    }
}
