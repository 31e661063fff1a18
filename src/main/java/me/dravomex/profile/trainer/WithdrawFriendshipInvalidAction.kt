/*
 * Event for resultCode 3 of a withdraw reply; it shows the invalidFriendshipAction string rather
 * than the generic withdraw error.
 */
package me.dravomex.profile.trainer

import me.dravomex.profile.trainer.ProfileViewModel.ProfileEvents
import app.icons.StringIds
import app.observable.StringResolver

object WithdrawFriendshipInvalidAction : (ProfileEvents) -> Unit {
    override fun invoke(p1: ProfileEvents) {
        p1.showMessage(StringResolver.resource(StringIds.invalidFriendshipAction))
    }
}
