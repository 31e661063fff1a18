/*
 * A function object that receives the server's reply to a reservation deletion and asks the shared
 * loader for fresh reservations only when that reply reports success.
 */
package me.dravomex.reservation

import app.reservation.UserReservationsLoader
import me.dravomex.network.model.ReservationDeleteResponse

// Reloads the user's reservations once a cancellation has succeeded.
internal class CancelReservationCallback(private val loader: UserReservationsLoader) :
    (ReservationDeleteResponse) -> kotlin.Unit
 {
    public override fun invoke(response: me.dravomex.network.model.ReservationDeleteResponse) {
        // A failed deletion is ignored here, so the loaded reservations keep their earlier
        // contents.
        if (response.isSuccess) loader.loadUserReservations()
    }

}
