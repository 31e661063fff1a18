/*
 * Wraps fetching the user's reservations as a no-argument function. It sends a bodiless GET to the
 * reservation path and returns the parsed user-reservation response.
 */
package me.dravomex.reservation

import app.reservation.ReservationSource
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.UserReservationResponse

internal class UserReservationsCall(private val source: ReservationSource) : () -> UserReservationResponse {

    override fun invoke(): me.dravomex.network.model.UserReservationResponse {
        return source.tradeService.requestNoBody(
            HttpMethod.Get, "reservation", UserReservationResponse.serializer(),
             null
        )
    }
}
