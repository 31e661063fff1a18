/*
 * Asks to join a clan: invoking POSTs a ClanJoinRequest to clan/join/{clanId} and returns the
 * server's BaseResultCodeResponse.
 */
package me.dravomex.clan

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResultCodeResponse
import me.dravomex.network.model.ClanJoinRequest

class JoinClanCall(
    private val repository: ClanRepository,
    private val clanId: String,
    private val shareToken: String?
) : Function0<BaseResultCodeResponse> {
    override fun invoke(): BaseResultCodeResponse {
        // shareToken may be null and is wrapped as given, so a join without a token still sends a
        // request body.
        val request = ClanJoinRequest(shareToken)
        return repository.service.requestWithBody(
            method = HttpMethod.Post,
            path = "clan/join/${clanId}",
            body = ClanJoinRequest.serializer(),
            bodySerializer = BaseResultCodeResponse.serializer(),
            value = { request }
        )
    }
}
