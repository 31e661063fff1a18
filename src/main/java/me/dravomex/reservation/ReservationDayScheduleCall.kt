/*
 * Wraps a request for one day's reservation schedule as a no-argument function. Invoking it POSTs
 * dex, the optional variant, the date and the client's offset from UTC in seconds to
 * reservation_schedule. It returns the parsed day-schedule response.
 */
package me.dravomex.reservation

import app.reservation.ReservationSource
import me.dravomex.network.PriveZoServiceGetReservationDaySchedule1 as GetReservationDaySchedule
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.ReservationDayScheduleRequest
import me.dravomex.network.model.ReservationDayScheduleResponse

internal class ReservationDayScheduleCall(
    private val source: ReservationSource,
    private val dex: Int,
    private val variant: Int?,
    private val date: String,
    private val timeZoneUtcDiffSeconds: Int
) : () -> ReservationDayScheduleResponse {
    override fun invoke(): me.dravomex.network.model.ReservationDayScheduleResponse {
        // ReservationScheduleCall uses the same path. This call differs only in adding a date to
        // the body and in its response serializer. The request object is wrapped in
        // GetReservationDaySchedule before it is sent.
        return source.tradeService.request(
            HttpMethod.Post, "reservation_schedule", ReservationDayScheduleRequest.serializer(),
            ReservationDayScheduleResponse.serializer(),
            GetReservationDaySchedule(
                ReservationDayScheduleRequest(
                    dex,
                    variant,
                    date,
                    timeZoneUtcDiffSeconds
                )
            )
        )
    }
}
