/*
 * Joins a gym by id: invoke POSTs with no body to the join path with gymId appended and returns
 * the decoded BaseResultCodeResponse; the id travels only in the path.
 */
package me.dravomex.elite

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResultCodeResponse
import app.trade3.TradeSession
import util.PathJoiner

class JoinGymCall(
    private val tradeSession: TradeSession,
    private val gymId: String,
) : () -> BaseResultCodeResponse {
    override fun invoke(): BaseResultCodeResponse =
        tradeSession.priveZoService.requestNoBody(
            method = HttpMethod.Post,
            path = PathJoiner.joinPaths("elite_raids/gym/join/", gymId),
            bodySerializer = BaseResultCodeResponse.serializer(),
            builder = null,
        )
}
