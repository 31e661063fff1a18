package app.trade3

import me.dravomex.network.PriveZoService
import network.NetworkRequestManager

/**
 * Bundles the request manager and trade service so they can be passed as one value.
 */
class TradeSession(
    val session: NetworkRequestManager,
    val priveZoService: PriveZoService
)
