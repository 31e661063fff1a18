package me.dravomex.friendship

import me.dravomex.network.model.SetFriendshipRequestStateResponse

/**
 * Reloads the friend list only when the accept call succeeded.
 * The received requests are reloaded with it.
 */
class AcceptFriendshipRequestCallback(
    private val manager: FriendshipManager
) : (SetFriendshipRequestStateResponse) -> Unit {

    override fun invoke(res: SetFriendshipRequestStateResponse) {
        if (res.isSuccess) {
            manager.loadFriendList()
            // the accepted request is no longer a received one: the requests (and the requests tab's count) load again
            manager.loadFriendshipRequests()
        }
    }

}
