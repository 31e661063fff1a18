package app.reservation

import me.dravomex.network.PriveZoService
import me.dravomex.reservation.ScheduledPokemonCall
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
}
