/*
 * Loads a clan channel with a GET to clan/messages/{channelId} and parses a ChannelResponse.
 * PostTextMessageCall uses the same path with POST.
 */
package me.dravomex.clan

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.ChannelResponse

class GetClanChannelCall(
    private val repository: ClanRepository,
    private val channelId: String
) : Function0<ChannelResponse> {
    override fun invoke(): ChannelResponse {
        return repository.service.requestNoBody(
            method = HttpMethod.Get,
            path = "clan/messages/${channelId}",
            bodySerializer = ChannelResponse.serializer(),
            builder = null
        )
    }
}
