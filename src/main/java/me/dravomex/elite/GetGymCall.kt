/*
 * Fetches one gym by id: invoke sends a bodiless GET to the search path with gymId joined on, and
 * decodes the reply as a GymResponse.
 */
package me.dravomex.elite

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.GymResponse
import app.trade3.TradeSession
import util.PathJoiner

class GetGymCall(
    private val tradeSession: TradeSession,
    private val gymId: String,
) : () -> GymResponse {
    override fun invoke(): GymResponse =
        tradeSession.priveZoService.requestNoBody(
            method = HttpMethod.Get,
            path = PathJoiner.joinPaths("elite_raids/gym/search/", gymId),
            bodySerializer = GymResponse.serializer(),
            builder = null,
        )
}
