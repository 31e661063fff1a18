/*
 * Sends a friendship request for one user id and returns the result as Any?, which
 * FriendshipRepository casts.
 */
package me.dravomex.friendship

import me.dravomex.network.model.FriendshipRequest

class SendFriendshipRequestCall(
    val repository: FriendshipRepository,
    val userId: Int,
) : () -> Any? {
    override operator fun invoke(): Any? {
        return repository.service.sendFriendshipRequest(FriendshipRequest(userId))
    }
}
