/*
 * Creates a clan: invoking builds a CreateClanRequest from the constructor values and POSTs it to
 * clan/create, returning the parsed CreateClanResponse. Each invoke sends a new request.
 */
package me.dravomex.clan

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.ClanLocation
import me.dravomex.network.model.CreateClanRequest
import me.dravomex.network.model.CreateClanResponse

class CreateClanCall(
    private val repository: ClanRepository,
    private val name: String,
    private val description: String?,
    private val clanLocation: ClanLocation?,
    private val logo: ClanLogo,
    private val color: String,
    private val isWorldwide: Boolean,
) : Function0<CreateClanResponse> {
    override fun invoke(): CreateClanResponse {
        // The logo is sent by its key rather than as the ClanLogo object, and a null description
        // or location is passed through as given.
        val payload = CreateClanRequest(
            name = name,
            description = description,
            location = clanLocation,
            logo = logo.key,
            color = color,
            isWorldwide = isWorldwide,
        )
        return repository.service.requestWithBody(
            method = HttpMethod.Post,
            path = "clan/create",
            body = CreateClanRequest.serializer(),
            bodySerializer = CreateClanResponse.serializer(),
            value = { payload }
        )
    }
}
