/*
 * Event for resultCode 4 of a removal reply; it reuses the same generic removeFriendshipError
 * string as the server-error case.
 */
package me.dravomex.profile.trainer

import me.dravomex.profile.trainer.ProfileViewModel.ProfileEvents
import app.icons.StringIds
import app.observable.StringResolver

object RemoveFriendshipUserNotExists : (ProfileEvents) -> Unit {
    override fun invoke(p1: ProfileEvents) {
        p1.showMessage(StringResolver.resource(StringIds.removeFriendshipError))
    }
}
