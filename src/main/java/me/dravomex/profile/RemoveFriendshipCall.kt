/*
 * DELETEs friendship/ followed by friendshipId, with no body or builder, and decodes
 * RemoveFriendshipRequestResponse. The id goes into the path unchanged, so an id abc gives
 * friendship/abc.
 */
package me.dravomex.profile

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.RemoveFriendshipRequestResponse

class RemoveFriendshipCall(
    private val repository: ProfileRepository,
    private val friendshipId: String
) : () -> Any {
    override fun invoke(): Any {
        return repository.priveZoService.requestNoBody<RemoveFriendshipRequestResponse>(
            method = HttpMethod.Delete,
            path = "friendship/$friendshipId",
            bodySerializer = RemoveFriendshipRequestResponse.serializer(),
            builder = null
        )
    }
}
