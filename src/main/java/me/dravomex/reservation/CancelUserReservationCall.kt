/*
 * Wraps cancelling one reservation as a no-argument function. Invoking it sends an HTTP DELETE
 * through the source's trade service, with the confirmation flag in the request body, and returns
 * the parsed delete response.
 */
package me.dravomex.reservation

import app.reservation.ReservationSource
import me.dravomex.network.CancelSlotReservationBody as CancelSlotReservation
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.ReservationDeleteResponse

internal class CancelUserReservationCall(private val source: ReservationSource, private val reservationId: Long, private val confirmed: Boolean) :
    () -> ReservationDeleteResponse {

    override fun invoke(): me.dravomex.network.model.ReservationDeleteResponse {
        // The id goes into the path, so id 42 becomes reservation/42.
        return source.tradeService.requestNoBody(
            HttpMethod.Delete, "reservation/$reservationId",
            ReservationDeleteResponse.serializer(),  CancelSlotReservation(confirmed)
        )
    }

}
