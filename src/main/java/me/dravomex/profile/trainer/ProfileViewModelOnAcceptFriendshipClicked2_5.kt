/*
 * Shows the message from the captured accept reply as literal text, not a resource. It is
 * dispatched only when that message is non-null.
 */
package me.dravomex.profile.trainer

import app.observable.StringResolver
import me.dravomex.network.model.SetFriendshipRequestStateResponse

internal class ProfileViewModelOnAcceptFriendshipClicked2_5(private val response: SetFriendshipRequestStateResponse): (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(it: ProfileViewModel.ProfileEvents) {
        it.showMessage(StringResolver.fromText(response.message))
    }
}
