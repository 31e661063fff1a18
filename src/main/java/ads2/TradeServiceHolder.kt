package ads2

import me.dravomex.network.PriveZoService

/**
 * Holds the PriveZoService passed in at construction and adds no behaviour of its own.
 */
class TradeServiceHolder(val service: PriveZoService)
