/*
 * Sends a friendship request to userId, wrapped in FriendshipRequest, and returns the reply
 * untyped as Any.
 */
package me.dravomex.profile

import me.dravomex.network.model.FriendshipRequest

class AddUserAsFriendCall(
    private val repository: ProfileRepository,
    private val userId: Int
) : () -> Any {
    override fun invoke(): Any {
        return repository.priveZoService.sendFriendshipRequest(FriendshipRequest(userId))
    }

}
