/*
 * Event that shows the server's own message from a failed remove-friendship reply, wrapped as
 * literal text rather than a string resource.
 */
package me.dravomex.profile.trainer

import me.dravomex.network.model.RemoveFriendshipRequestResponse
import me.dravomex.profile.trainer.ProfileViewModel.ProfileEvents
import app.observable.StringResolver

class RemoveFriendshipServerMessage(private val response: RemoveFriendshipRequestResponse) : (ProfileEvents) -> Unit {
    override fun invoke(p1: ProfileEvents) {
        p1.showMessage(StringResolver.ofText(response.message))
    }
}
