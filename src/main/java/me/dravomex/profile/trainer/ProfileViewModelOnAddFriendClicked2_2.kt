/*
 * Stateless event action that shows the add-friend-rejected text from string resources; it holds
 * no state and needs no construction.
 */
package me.dravomex.profile.trainer

import app.icons.StringIds
import app.observable.StringResolver

internal object ProfileViewModelOnAddFriendClicked2_2 : (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(it: ProfileViewModel.ProfileEvents) {
        it.showMessage(StringResolver.resource(StringIds.addFriendRejected))
    }
}
