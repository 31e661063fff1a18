/*
 * Event action that shows a withdraw response's server message as raw text, or the generic error
 * string when the response has none.
 */
package me.dravomex.friendship.friendslist

import app.observable.StringResolver
import me.dravomex.network.model.FriendshipTrackerRequestActionResponse
import app.icons.StringIds

class WithdrawServerMessageToast(
    private val response: FriendshipTrackerRequestActionResponse,
) : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(event: YourFriendsListViewModel.Events) {
        // Reading the message into a local lets the null check smart-cast it to non-null.
        val message = response.message
        event.showFriendProfile(
            if (message != null) {
                StringResolver.raw(message)
            } else {
                StringResolver.resource(StringIds.genericError)
            },
        )
    }
}
