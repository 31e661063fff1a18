/*
 * Callback for withdrawing a friendship request that ignores the response and reloads the given
 * user's profile through ProfileManager.
 */
package me.dravomex.profile

import me.dravomex.network.model.SetFriendshipRequestStateResponse

class WithdrawFriendshipRequestCallback(
    private val profileManager: ProfileManager,
    private val userId: Int
) : (SetFriendshipRequestStateResponse) -> Unit {

    override fun invoke(p0: SetFriendshipRequestStateResponse) {
        profileManager.refreshProfile(userId)
    }
}
