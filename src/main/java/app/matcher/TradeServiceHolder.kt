/*
 * Groups a `PriveZoService` and a `NetworkRequestManager` so both are passed as one value.
 */
package app.matcher

import me.dravomex.network.PriveZoService
import network.NetworkRequestManager

class TradeServiceHolder(
    val tradeService: PriveZoService,
    val tradeStore: NetworkRequestManager,
)
