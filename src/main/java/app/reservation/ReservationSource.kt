package app.reservation

import me.dravomex.network.PriveZoService
import me.dravomex.reservation.ReservationDayScheduleCall
import me.dravomex.reservation.ReservationScheduleCall
import me.dravomex.reservation.ScheduledPokemonCall
import me.dravomex.reservation.TestReservationNotificationCall
import network.NetworkRequestManager

/**
 * Groups the trade service with the request manager that wraps its calls into stateful requests.
 */
class ReservationSource(
    val tradeService: PriveZoService,
    val reservationDataSource: NetworkRequestManager
) {
    /** The pokemon the user can schedule a reservation for, as stateful data. */
    fun getScheduledPokemon() = reservationDataSource.operation(loadBy = ScheduledPokemonCall(this))

    /** The dates and first day's slots a pokemon can be reserved in, as stateful data. */
    fun getReservationSchedule(dex: Int, variant: Int?, timeZoneUtcDiffSeconds: Int) =
        reservationDataSource.operation(loadBy = ReservationScheduleCall(this, dex, variant, timeZoneUtcDiffSeconds))

    /** The slots of one day. */
    fun getReservationDaySchedule(dex: Int, variant: Int?, date: String, timeZoneUtcDiffSeconds: Int) =
        reservationDataSource.single(operation = ReservationDayScheduleCall(this, dex, variant, date, timeZoneUtcDiffSeconds))

    /** Asks the server to send a test reservation notification to this device's token. */
    fun testReservationNotification(registrationToken: String?) =
        reservationDataSource.single(operation = TestReservationNotificationCall(this, registrationToken))
}
