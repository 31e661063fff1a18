/*
 * Marks the friendship request with the given id as accepted by sending
 * FriendshipRequestAction.Accepted through updateFriendshipRequestState, and returns the service's
 * reply as Any.
 */
package me.dravomex.profile

import me.dravomex.network.model.FriendshipRequestAction
import me.dravomex.network.model.FriendshipRequestActionRequest

class AcceptFriendshipRequestCall(
    private val repository: ProfileRepository,
    private val friendshipRequestId: String
) : () -> Any {
    override fun invoke(): Any {
        return repository.priveZoService.updateFriendshipRequestState(
            friendshipRequestId,
            FriendshipRequestActionRequest(FriendshipRequestAction.Accepted)
        )
    }
}
