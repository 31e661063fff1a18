package me.dravomex.friendship

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleFromFunction
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.FriendshipRequestAction
import me.dravomex.network.model.FriendshipRequestActionRequest
import me.dravomex.network.model.FriendshipTrackerRequestAction
import me.dravomex.network.model.FriendshipTrackerRequestActionRequest
import me.dravomex.network.model.FriendshipTrackerRequestActionResponse
import me.dravomex.network.model.SetFriendshipRequestStateResponse
import network.NetworkRequestManager

/**
 * Holds the service that the call classes in this package reach through repository.service.
 */
class FriendshipRepository(
    val service: PriveZoService,
    val scheduler: NetworkRequestManager,
) {

    fun setFriendshipRequestState(
        friendshipId: String,
        action: FriendshipRequestAction
    ): Single<SetFriendshipRequestStateResponse> =
        singleFromFunction {
            service.updateFriendshipRequestState(friendshipId, FriendshipRequestActionRequest(action))
        }

    fun setFriendshipTrackerRequestState(
        friendshipTrackerId: String,
        action: FriendshipTrackerRequestAction
    ): Single<FriendshipTrackerRequestActionResponse> =
        singleFromFunction {
            service.setFriendshipTrackerRequestState(friendshipTrackerId, FriendshipTrackerRequestActionRequest(action))
        }
}
