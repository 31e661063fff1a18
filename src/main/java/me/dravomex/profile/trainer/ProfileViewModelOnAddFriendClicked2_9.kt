/*
 * Shows the message from the captured add-friend reply as literal text, through the resolver's
 * raw-text path rather than a string resource.
 */
package me.dravomex.profile.trainer

import app.observable.StringResolver
import me.dravomex.network.model.FriendshipRequestResponse

internal class ProfileViewModelOnAddFriendClicked2_9(private val response: FriendshipRequestResponse): (ProfileViewModel.ProfileEvents) -> Unit {
    override fun invoke(it: ProfileViewModel.ProfileEvents) {
        it.showMessage(StringResolver.fromText(response.message))
    }
}
