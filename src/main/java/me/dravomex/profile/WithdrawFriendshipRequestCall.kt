/*
 * Sets the friendship request with the given id to Withdrawn through updateFriendshipRequestState,
 * the same service call that the accept and decline calls make with their own actions.
 */
package me.dravomex.profile

import me.dravomex.network.model.FriendshipRequestAction
import me.dravomex.network.model.FriendshipRequestActionRequest

class WithdrawFriendshipRequestCall(
    private val repository: ProfileRepository,
    private val friendshipRequestId: String
) : () -> Any {
    override fun invoke(): Any {
        return repository.priveZoService.updateFriendshipRequestState(
            friendshipRequestId,
            FriendshipRequestActionRequest(FriendshipRequestAction.Withdrawn)
        )
    }

}
