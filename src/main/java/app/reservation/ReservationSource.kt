package app.reservation

import me.dravomex.network.PriveZoService
import network.NetworkRequestManager

/**
 * Groups the trade service with the request manager that wraps its calls into stateful requests.
 */
class ReservationSource(
    val tradeService: PriveZoService,
    val reservationDataSource: NetworkRequestManager
)
