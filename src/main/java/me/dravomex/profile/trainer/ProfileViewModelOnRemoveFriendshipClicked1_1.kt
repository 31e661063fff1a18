/*
 * Event handler that shows the resolved generic-error string. The removal failure callback
 * dispatches it right after logging.
 */
package me.dravomex.profile.trainer

import app.icons.StringIds
import app.observable.StringResolver

object ProfileViewModelOnRemoveFriendshipClicked1_1 :
    (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(profileEvents: ProfileViewModel.ProfileEvents) {
        profileEvents.showMessage(StringResolver.resource(StringIds.genericError))
    }
}
