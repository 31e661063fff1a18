/*
 * Event action for the invalid-action result code that shows the friendship-invalid-action text
 * from string resources.
 */
package me.dravomex.profile.trainer

import app.icons.StringIds
import app.observable.StringResolver

internal object ProfileViewModelOnAcceptFriendshipClicked2_4 : (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(it: ProfileViewModel.ProfileEvents) {
        it.showMessage(StringResolver.resource(StringIds.friendshipInvalidAction))
    }
}
