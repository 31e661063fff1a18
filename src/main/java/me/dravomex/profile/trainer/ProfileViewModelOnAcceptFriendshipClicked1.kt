/*
 * Error handler for accepting a friendship request: it logs the failure's error category to
 * friendship analytics, then dispatches an event that shows the generic accept-error text.
 */
package me.dravomex.profile.trainer

import app.util.errorCategory

internal class ProfileViewModelOnAcceptFriendshipClicked1(private val viewModel: ProfileViewModel): (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.friendshipAnalytics.logFriendshipAcceptFailed(errorCategory(it))
        viewModel.eventsDispatcher.dispatchEvent(ProfileViewModelOnAcceptFriendshipClicked1_1)
    }
}
