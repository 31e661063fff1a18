/*
 * Event for resultCode 2 of a withdraw reply; it shows the friendshipRequestNotExists string on
 * the profile screen.
 */
package me.dravomex.profile.trainer

import me.dravomex.profile.trainer.ProfileViewModel.ProfileEvents
import app.icons.StringIds
import app.observable.StringResolver

object WithdrawFriendshipNotExists : (ProfileEvents) -> Unit {
    override fun invoke(p1: ProfileEvents) {
        p1.showMessage(StringResolver.resource(StringIds.friendshipRequestNotExists))
    }
}
