/*
 * Event for resultCode 1 of a withdraw reply; it shows the same generic withdrawFriendshipError
 * string as an unknown server failure.
 */
package me.dravomex.profile.trainer

import me.dravomex.profile.trainer.ProfileViewModel.ProfileEvents
import app.icons.StringIds
import app.observable.StringResolver

object WithdrawFriendshipValidationError : (ProfileEvents) -> Unit {
    override fun invoke(p1: ProfileEvents) {
        p1.showMessage(StringResolver.resource(StringIds.withdrawFriendshipError))
    }
}
