/*
 * Wraps fetching the reservation terms of service as a no-argument function. It sends a bodiless
 * GET to reservation/tos and returns the parsed response.
 */
package me.dravomex.reservation

import app.reservation.ReservationSource
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.ReservationTosResponse

internal class TosContentCall(private val source: ReservationSource) : () -> ReservationTosResponse {
    override fun invoke(): me.dravomex.network.model.ReservationTosResponse {
        return source.tradeService.requestNoBody(
            HttpMethod.Get,
            "reservation/tos",
            ReservationTosResponse.serializer(), null
        )
    }

}
