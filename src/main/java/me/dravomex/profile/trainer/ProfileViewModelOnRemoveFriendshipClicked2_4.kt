/*
 * Stateless handler that displays the resolved generic-error text through the receiver's
 * showMessage, doing nothing else.
 */
package me.dravomex.profile.trainer

import app.icons.StringIds
import app.observable.StringResolver

object ProfileViewModelOnRemoveFriendshipClicked2_4 : (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(profileEvents: ProfileViewModel.ProfileEvents) {
        profileEvents.showMessage(StringResolver.resource(StringIds.genericError))
    }
}
