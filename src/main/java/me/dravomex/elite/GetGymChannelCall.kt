/*
 * Reads a gym channel: invoke sends a GET with no body to the messages path joined with channelId
 * and decodes a ChannelResponse; builder is null, so nothing customizes the request.
 */
package me.dravomex.elite

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.ChannelResponse
import app.trade3.TradeSession
import util.PathJoiner

class GetGymChannelCall(
    private val tradeSession: TradeSession,
    private val channelId: String,
) : () -> ChannelResponse {
    override fun invoke(): ChannelResponse =
        tradeSession.priveZoService.requestNoBody(
            method = HttpMethod.Get,
            path = PathJoiner.joinPaths("elite_raids/messages/", channelId),
            bodySerializer = ChannelResponse.serializer(),
            builder = null,
        )
}
