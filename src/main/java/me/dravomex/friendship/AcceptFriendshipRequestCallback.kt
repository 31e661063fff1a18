package me.dravomex.friendship

import me.dravomex.network.model.SetFriendshipRequestStateResponse

/**
 * Reloads the friend list only when the accept call succeeded.
 */
class AcceptFriendshipRequestCallback(
    private val manager: FriendshipManager
) : (SetFriendshipRequestStateResponse) -> Unit {

    override fun invoke(res: SetFriendshipRequestStateResponse) {
        if (res.isSuccess)
            manager.loadFriendList()
    }

}
