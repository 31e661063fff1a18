/*
 * Leaves a gym by id, mirroring JoinGymCall: invoke POSTs with no body to the leave path joined
 * with gymId and decodes a BaseResultCodeResponse, the id carried only in the path.
 */
package me.dravomex.elite

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResultCodeResponse
import app.trade3.TradeSession
import util.PathJoiner

class LeaveGymCall(
    private val tradeSession: TradeSession,
    private val gymId: String,
) : () -> BaseResultCodeResponse {
    override fun invoke(): BaseResultCodeResponse =
        tradeSession.priveZoService.requestNoBody(
            method = HttpMethod.Post,
            path = PathJoiner.joinPaths("elite_raids/gym/leave/", gymId),
            bodySerializer = BaseResultCodeResponse.serializer(),
            builder = null,
        )
}
