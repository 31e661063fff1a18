/*
 * Wraps a POST to reservation_schedule with no request body as a no-argument function. The reply
 * is parsed as ScheduledPokemonResponse, and the same path is used elsewhere with a schedule
 * request body.
 */
package me.dravomex.reservation

import app.reservation.ReservationSource
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.ScheduledPokemonResponse

internal class ScheduledPokemonCall(private val source: ReservationSource) : () -> ScheduledPokemonResponse {
    override fun invoke(): me.dravomex.network.model.ScheduledPokemonResponse {
        return source.tradeService.requestNoBody(
            HttpMethod.Post, "reservation_schedule",
            ScheduledPokemonResponse.serializer(), null
        )
    }

}
