/*
 * Run by ProfileManager.acceptFriendshipRequest after it succeeds; it ignores the response body
 * and reloads the given user's profile.
 */
package me.dravomex.profile

import me.dravomex.network.model.SetFriendshipRequestStateResponse

class AcceptFriendshipRequestCallback(
    private val profileManager: ProfileManager,
    private val userId: Int
) : (SetFriendshipRequestStateResponse) -> Unit {

    override fun invoke(p0: SetFriendshipRequestStateResponse) {
        profileManager.refreshProfile(userId)
    }
}
