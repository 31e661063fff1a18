/*
 * Removes a member from a clan by POSTing a ClanKickRequest to clan/kick/{clanId}, returning a
 * BaseResultCodeResponse. The request carries the user's numeric id and a permanence flag.
 */
package me.dravomex.clan

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.BaseResultCodeResponse
import me.dravomex.network.model.ClanKickRequest

class KickUserCall(
    private val repository: ClanRepository,
    private val clanId: String,
    private val userId: Int,
    private val permanentKick: Boolean,
) : Function0<BaseResultCodeResponse> {
    override fun invoke(): BaseResultCodeResponse {
        // The clan id travels in the path, while the target user and permanentKick travel in the
        // body.
        val request = ClanKickRequest(userId, permanentKick)
        return repository.service.requestWithBody(
            method = HttpMethod.Post,
            path = "clan/kick/${clanId}",
            body = ClanKickRequest.serializer(),
            bodySerializer = BaseResultCodeResponse.serializer(),
            value = { request }
        )
    }
}
