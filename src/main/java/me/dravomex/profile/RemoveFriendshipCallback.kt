/*
 * Callback for removing a friendship that ignores the response and reloads the given user's
 * profile through ProfileManager.
 */
package me.dravomex.profile

import me.dravomex.network.model.RemoveFriendshipRequestResponse

class RemoveFriendshipCallback(
    private val profileManager: ProfileManager,
    private val userId: Int
) : (RemoveFriendshipRequestResponse) -> Unit {

    override fun invoke(p0: RemoveFriendshipRequestResponse) {
        profileManager.refreshProfile(userId)
    }
}
