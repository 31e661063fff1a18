/*
 * Event for a withdraw failure with an unknown code and no message; it shows the generic
 * withdrawFriendshipError string.
 */
package me.dravomex.profile.trainer

import me.dravomex.profile.trainer.ProfileViewModel.ProfileEvents
import app.icons.StringIds
import app.observable.StringResolver

object WithdrawFriendshipServerError : (ProfileEvents) -> Unit {
    override fun invoke(p1: ProfileEvents) {
        p1.showMessage(StringResolver.resource(StringIds.withdrawFriendshipError))
    }
}
