/*
 * Sends a text message to a clan channel: invoking wraps the text in a ChannelMessagePayload and
 * POSTs it to clan/messages/{channelId}, returning a ChannelMessageResponse.
 */
package me.dravomex.clan

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.ChannelMessagePayload
import me.dravomex.network.model.ChannelMessageResponse

class PostTextMessageCall(
    private val repository: ClanRepository,
    private val channelId: String,
    private val text: String
) : Function0<ChannelMessageResponse> {
    override fun invoke(): ChannelMessageResponse {
        // The first argument fixes the payload kind to "text". The message string is passed
        // unchanged, an empty one included.
        val payload = ChannelMessagePayload("text", text)
        return repository.service.requestWithBody(
            method = HttpMethod.Post,
            path = "clan/messages/${channelId}",
            body = ChannelMessagePayload.serializer(),
            bodySerializer = ChannelMessageResponse.serializer(),
            value = { payload }
        )
    }
}
