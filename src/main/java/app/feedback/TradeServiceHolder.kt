package app.feedback

import me.dravomex.network.PriveZoService

/**
 * Holds one PriveZoService; the feedback view model receives it in this wrapper.
 */
class TradeServiceHolder(val service: PriveZoService)
