/*
 * Event action for the request-not-found result code that shows the friendship-request-not-found
 * text from string resources.
 */
package me.dravomex.profile.trainer

import app.icons.StringIds
import app.observable.StringResolver

internal object ProfileViewModelOnAcceptFriendshipClicked2_3 : (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(it: ProfileViewModel.ProfileEvents) {
        it.showMessage(StringResolver.resource(StringIds.friendshipRequestNotFound))
    }
}
