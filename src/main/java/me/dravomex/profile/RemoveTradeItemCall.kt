/*
 * DELETEs an entry under user/ whose last path segment is tradeId, so tradeId 15 ends the path
 * with /15, and decodes the reply as BaseResponse.
 */
package me.dravomex.profile

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResponse

class RemoveTradeItemCall(
    private val repository: ProfileRepository,
    private val tradeId: Long
) : () -> Any {
    override fun invoke(): Any {
        return repository.priveZoService.requestNoBody<BaseResponse>(
            method = HttpMethod.Delete,
            path = "user/pokemon/$tradeId",
            bodySerializer = BaseResponse.serializer(),
            null
        )
    }
}
