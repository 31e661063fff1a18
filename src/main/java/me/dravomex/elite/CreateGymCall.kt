/*
 * Wraps one gym-creation request as a no-argument function: each invoke builds a CreateGymRequest
 * from url, name and description, POSTs it through the session's priveZoService and returns the
 * decoded CreateGymResponse.
 */
package me.dravomex.elite

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.CreateGymRequest
import me.dravomex.network.model.CreateGymResponse
import app.trade3.TradeSession

class CreateGymCall(
    private val tradeSession: TradeSession,
    private val url: String,
    private val name: String,
    private val description: String?,
) : () -> CreateGymResponse {
    override fun invoke(): CreateGymResponse {
        // description is nullable and is passed into the request unchanged.
        val request = CreateGymRequest(
            url = url,
            name = name,
            description = description,
        )
        // body takes the request serializer and bodySerializer the response one; the value lambda
        // hands back the request built above.
        return tradeSession.priveZoService.requestWithBody(
            method = HttpMethod.Post,
            path = "elite_raids/gym/create",
            body = CreateGymRequest.serializer(),
            bodySerializer = CreateGymResponse.serializer(),
            value = { request },
        )
    }
}
