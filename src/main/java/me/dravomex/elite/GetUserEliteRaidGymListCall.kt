/*
 * Fetches a gym list from the fixed elite_raids/gym/mine path: invoke needs nothing beyond the
 * session, sends a bodiless GET and decodes a UserEliteRaidGymListResponse.
 */
package me.dravomex.elite

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.UserEliteRaidGymListResponse
import app.trade3.TradeSession

class GetUserEliteRaidGymListCall(
    private val tradeSession: TradeSession,
) : () -> UserEliteRaidGymListResponse {
    override fun invoke(): UserEliteRaidGymListResponse =
        tradeSession.priveZoService.requestNoBody(
            method = HttpMethod.Get,
            path = "elite_raids/gym/mine",
            bodySerializer = UserEliteRaidGymListResponse.serializer(),
            builder = null,
        )
}
