/*
 * Event that shows the message from a failed withdraw reply as literal text; the handler creates
 * it only when that message is non-null.
 */
package me.dravomex.profile.trainer

import me.dravomex.network.model.SetFriendshipRequestStateResponse
import me.dravomex.profile.trainer.ProfileViewModel.ProfileEvents
import app.observable.StringResolver

class WithdrawFriendshipServerMessage(private val response: SetFriendshipRequestStateResponse) : (ProfileEvents) -> Unit {
    override fun invoke(p1: ProfileEvents) {
        p1.showMessage(StringResolver.ofText(response.message))
    }
}
