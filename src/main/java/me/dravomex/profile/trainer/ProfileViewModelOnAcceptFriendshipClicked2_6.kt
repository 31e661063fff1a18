/*
 * Fallback event action for a failed accept with no recognised code and no message, showing the
 * generic accept-error text.
 */
package me.dravomex.profile.trainer

import app.icons.StringIds
import app.observable.StringResolver

internal object ProfileViewModelOnAcceptFriendshipClicked2_6 : (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(it: ProfileViewModel.ProfileEvents) {
        it.showMessage(StringResolver.resource(StringIds.friendshipAcceptError))
    }
}
