/*
 * Event for a withdraw request that threw; it shows withdrawFriendshipError, the same string used
 * for server and validation failures.
 */
package me.dravomex.profile.trainer

import me.dravomex.profile.trainer.ProfileViewModel.ProfileEvents
import app.icons.StringIds
import app.observable.StringResolver

object WithdrawFriendshipFailedMessage : (ProfileEvents) -> Unit {
    override fun invoke(p1: ProfileEvents) {
        p1.showMessage(StringResolver.resource(StringIds.withdrawFriendshipError))
    }
}
