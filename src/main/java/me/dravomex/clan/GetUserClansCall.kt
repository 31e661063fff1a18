/*
 * Requests the clan list from clan/mine with a GET that takes no id or body, parsing a
 * UserClanListResponse.
 */
package me.dravomex.clan

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.UserClanListResponse

class GetUserClansCall(private val repository: ClanRepository) : Function0<UserClanListResponse> {
    override fun invoke(): UserClanListResponse = repository.service.requestNoBody(
        method = HttpMethod.Get,
        path = "clan/mine",
        bodySerializer = UserClanListResponse.serializer(),
        builder = null
    )
}
