/*
 * Event action for the validation-error result code that shows the generic friendship-accept error
 * text from string resources.
 */
package me.dravomex.profile.trainer

import app.icons.StringIds
import app.observable.StringResolver

internal object ProfileViewModelOnAcceptFriendshipClicked2_2 : (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(it: ProfileViewModel.ProfileEvents) {
        it.showMessage(StringResolver.resource(StringIds.friendshipAcceptError))
    }
}
