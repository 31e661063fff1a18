package me.dravomex.reservation

import app.reservation.UserReservationsLoader
import me.dravomex.network.model.ReservationReserveResponse

// Reloads the user's reservations once a slot has been reserved.
internal class ReserveSlotCallback(private val loader: UserReservationsLoader) :
    (ReservationReserveResponse) -> kotlin.Unit
 {
    // A failed reservation leaves the reservations as they were; only success triggers a reload.
    public override fun invoke(response: me.dravomex.network.model.ReservationReserveResponse) {
        if (response.isSuccess) loader.loadUserReservations()
    }

}
