/*
 * Posts a text message to a gym channel: invoke wraps text in a ChannelMessagePayload, POSTs it to
 * the messages path joined with channelId, and decodes a BaseResultCodeResponse.
 */
package me.dravomex.elite

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResultCodeResponse
import me.dravomex.network.model.ChannelMessagePayload
import app.trade3.TradeSession
import util.PathJoiner

class PostTextMessageToGymChannelCall(
    private val tradeSession: TradeSession,
    private val channelId: String,
    private val text: String,
) : () -> BaseResultCodeResponse {
    override fun invoke(): BaseResultCodeResponse {
        // messageType is fixed to "text", so this call sends only text messages; it uses the same
        // path GetGymChannelCall reads with GET.
        val payload = ChannelMessagePayload(messageType = "text",
            messageContent = text)
        return tradeSession.priveZoService.requestWithBody(
            method = HttpMethod.Post,
            path = PathJoiner.joinPaths("elite_raids/messages/", channelId),
            body = ChannelMessagePayload.serializer(),
            bodySerializer = BaseResultCodeResponse.serializer(),
            value = { payload },
        )
    }
}
