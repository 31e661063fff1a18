/*
 * Sends a bodiless GET to the "friendship" path through the repository's service and decodes the
 * reply with FriendListResponse's serializer.
 */
package me.dravomex.friendship

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.FriendListResponse

class LoadFriendListCall(
    val repository: FriendshipRepository,
) : () -> FriendListResponse {
    override operator fun invoke(): FriendListResponse {
        return repository.service.requestNoBody(
            HttpMethod.Get,
            "friendship",
            FriendListResponse.serializer(),
            null
        )
    }
}
