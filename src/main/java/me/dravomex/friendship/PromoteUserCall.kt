/*
 * Builds a UserPromotionRequest from the promotion type, the coupons list and vivillonCountry, and
 * posts it through the repository's service each time it is invoked.
 */
package me.dravomex.friendship

import me.dravomex.network.model.BaseResultCodeResponse
import me.dravomex.network.model.UserPromotionRequest
import me.dravomex.network.model.UserPromotionType

class PromoteUserCall(
    val repository: FriendshipRepository,
    val type: UserPromotionType,
    val coupons: List<Int>,
    val vivillonCountry: String,
) : () -> BaseResultCodeResponse {
    override operator fun invoke(): BaseResultCodeResponse {
        val body = UserPromotionRequest(type, coupons, vivillonCountry)
        return repository.service.promoteUser(body)
    }
}
