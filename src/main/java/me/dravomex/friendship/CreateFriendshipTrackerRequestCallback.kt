/*
 * Reloads the manager's friend list after a tracker-creation response that reports isSuccess;
 * unsuccessful responses trigger no reload.
 */
package me.dravomex.friendship

import me.dravomex.network.model.CreateFriendshipTrackerResponse

class CreateFriendshipTrackerRequestCallback(
    private val manager: FriendshipManager
) : (CreateFriendshipTrackerResponse) -> Unit {

    override fun invoke(res: CreateFriendshipTrackerResponse) {
        if (res.isSuccess)
            manager.loadFriendList()
    }

}
