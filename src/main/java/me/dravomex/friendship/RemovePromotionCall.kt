/*
 * Sends a bodiless DELETE to the "promoted_users" path and decodes the reply with BaseResponse's
 * serializer, backing FriendshipRepository.removePromotion.
 */
package me.dravomex.friendship

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResponse

class RemovePromotionCall(
    val repository: FriendshipRepository,
) : () -> BaseResponse {
    override operator fun invoke(): BaseResponse {
        return repository.service.requestNoBody(
            HttpMethod.Delete,
            "promoted_users",
            BaseResponse.serializer(),
            null
        )
    }
}
