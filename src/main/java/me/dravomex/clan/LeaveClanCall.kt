/*
 * Leaves a clan with a bodyless POST to clan/leave/{clanId}, parsing a BaseResultCodeResponse.
 * Unlike joining or kicking, it builds no request payload.
 */
package me.dravomex.clan

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResultCodeResponse

class LeaveClanCall(
    private val repository: ClanRepository,
    private val clanId: String
) : Function0<BaseResultCodeResponse> {
    override fun invoke(): BaseResultCodeResponse {
        return repository.service.requestNoBody(
            method = HttpMethod.Post,
            path = "clan/leave/${clanId}",
            bodySerializer = BaseResultCodeResponse.serializer(),
            builder = null
        )
    }
}
