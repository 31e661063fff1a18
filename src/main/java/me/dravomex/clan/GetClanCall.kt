/*
 * Fetches one clan: invoking sends a GET to clan/search/{clanId} with no body and parses a
 * ClanResponse. ClanRepository.getClan hands it to its request manager.
 */
package me.dravomex.clan

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.ClanResponse

class GetClanCall(
    private val repository: ClanRepository,
    private val clanId: String
) : Function0<ClanResponse> {
    override fun invoke(): ClanResponse {
        return repository.service.requestNoBody(
            method = HttpMethod.Get,
            path = "clan/search/${clanId}",
            bodySerializer = ClanResponse.serializer(),
            builder = null
        )
    }
}
