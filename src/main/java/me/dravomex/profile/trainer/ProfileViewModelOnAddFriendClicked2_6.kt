/*
 * Stateless event action that shows the add-friend-rejected text, resolved from a string resource,
 * when the events receiver invokes it.
 */
package me.dravomex.profile.trainer

import app.icons.StringIds
import app.observable.StringResolver

internal object ProfileViewModelOnAddFriendClicked2_6 : (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(it: ProfileViewModel.ProfileEvents) {
        it.showMessage(StringResolver.resource(StringIds.addFriendRejected))
    }
}
