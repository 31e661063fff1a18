/*
 * Wraps a request for the reservation schedule as a no-argument function. Invoking it POSTs dex,
 * the optional variant and the client's offset from UTC in seconds to reservation_schedule. It
 * returns the parsed schedule response.
 */
package me.dravomex.reservation

import app.reservation.ReservationSource
import me.dravomex.network.PriveZoServiceGetReservationSchedule1 as GetReservationSchedule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.ReservationScheduleRequest
import me.dravomex.network.model.ReservationScheduleResponse

internal class ReservationScheduleCall(
    private val source: ReservationSource,
    private val dex: Int,
    private val variant: Int?,
    private val timeZoneUtcDiffSeconds: Int
) : () -> ReservationScheduleResponse {
    override fun invoke(): ReservationScheduleResponse {
        // The body has no date field, unlike the one in ReservationDayScheduleCall.
        return source.tradeService.request(
            HttpMethod.Post, "reservation_schedule",
            ReservationScheduleRequest.serializer(), ReservationScheduleResponse.serializer(),
            GetReservationSchedule(ReservationScheduleRequest(dex, variant, timeZoneUtcDiffSeconds))
        )
    }

}
