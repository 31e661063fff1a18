package app.navigation3

import me.dravomex.network.PriveZoService

/**
 * Holds one PriveZoService, fixed at construction and never replaced.
 */
class TradeServiceHolder(val service: PriveZoService)
