/*
 * Reloads the manager's friend list when an approved tracker request's response reports isSuccess;
 * a failed result changes nothing.
 */
package me.dravomex.friendship

import me.dravomex.network.model.FriendshipTrackerRequestActionResponse

class ApproveFriendshipTrackerRequestCallback(
    private val manager: FriendshipManager
) : (FriendshipTrackerRequestActionResponse) -> Unit {

    override fun invoke(res: FriendshipTrackerRequestActionResponse) {
        if (res.isSuccess)
            manager.loadFriendList()
    }

}
