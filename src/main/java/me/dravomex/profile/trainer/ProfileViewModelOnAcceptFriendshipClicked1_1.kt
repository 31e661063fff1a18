/*
 * Stateless event action that shows the generic friendship-accept error text, resolved from a
 * string resource, to the screen's events receiver.
 */
package me.dravomex.profile.trainer

import app.icons.StringIds
import app.observable.StringResolver

internal object ProfileViewModelOnAcceptFriendshipClicked1_1 : (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(it: ProfileViewModel.ProfileEvents) {
        it.showMessage(StringResolver.resource(StringIds.friendshipAcceptError))
    }
}
