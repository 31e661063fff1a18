/*
 * Stateless event action that shows the add-friend-failed text from string resources; it captures
 * nothing, so one shared instance serves every dispatch.
 */
package me.dravomex.profile.trainer

import app.icons.StringIds
import app.observable.StringResolver

internal object ProfileViewModelOnAddFriendClicked1_1 : (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(it: ProfileViewModel.ProfileEvents) {
        it.showMessage(StringResolver.resource(StringIds.addFriendFailed))
    }
}
