/*
 * Run by ProfileManager.addFriend after a friend request succeeds; it ignores the response and
 * reloads that user's profile.
 */
package me.dravomex.profile

import me.dravomex.network.model.FriendshipRequestResponse

class AddFriendCallback(
    private val profileManager: ProfileManager,
    private val userId: Int
) : (FriendshipRequestResponse) -> Unit {

    override fun invoke(p0: FriendshipRequestResponse) {
        profileManager.refreshProfile(userId)
    }
}
