/*
 * Fetches the friendship request list with a bodiless GET to "friendship_request", decoding it
 * with FriendshipRequestListResponse's serializer, in the same way LoadFriendListCall reads
 * "friendship".
 */
package me.dravomex.friendship

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.FriendshipRequestListResponse

class LoadFriendshipRequestsCall(
    val repository: FriendshipRepository,
) : () -> FriendshipRequestListResponse {
    override operator fun invoke(): FriendshipRequestListResponse {
        return repository.service.requestNoBody(
            HttpMethod.Get,
            "friendship_request",
            FriendshipRequestListResponse.serializer(),
            null
        )
    }
}
