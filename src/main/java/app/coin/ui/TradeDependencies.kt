package app.coin.ui

import me.dravomex.network.PriveZoService
import network.NetworkRequestManager

/**
 * Bundles the trade service and request manager to pass together.
 */
class TradeDependencies(
    val tradeService: PriveZoService,
    val networkScheduler: NetworkRequestManager
)
