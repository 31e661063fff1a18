/*
 * Sets the friendship request with the given id to Denied through updateFriendshipRequestState;
 * only that action value differs from the accept and withdraw calls.
 */
package me.dravomex.profile

import me.dravomex.network.model.FriendshipRequestAction
import me.dravomex.network.model.FriendshipRequestActionRequest

class DeclineFriendshipRequestCall(
    private val repository: ProfileRepository,
    private val friendshipRequestId: String
) : () -> Any {
    override fun invoke(): Any {
        return repository.priveZoService.updateFriendshipRequestState(
            friendshipRequestId,
            FriendshipRequestActionRequest(FriendshipRequestAction.Denied)
        )
    }

}
