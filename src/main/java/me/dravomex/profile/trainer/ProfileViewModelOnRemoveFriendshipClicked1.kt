/*
 * Failure callback for friendship removal. It first logs the throwable's error category to
 * friendship analytics, then dispatches the event that shows the generic-error message.
 */
package me.dravomex.profile.trainer

import app.util.errorCategory

class ProfileViewModelOnRemoveFriendshipClicked1(val `$viewModel`: ProfileViewModel) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        `$viewModel`.friendshipAnalytics.logFriendshipRemoveFailed(errorCategory(throwable))
        `$viewModel`.eventsDispatcher.dispatchEvent(
            ProfileViewModelOnRemoveFriendshipClicked1_1
        )
    }
}
