/*
 * Holds a single PriveZoService instance as a read-only property.
 */
package app.billing

import me.dravomex.network.PriveZoService

class TradeServiceHolder(
        val tradeService: PriveZoService
)
