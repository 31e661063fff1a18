/*
 * Holds a PriveZoService and a NetworkRequestManager together as one value.
 */
package app.trade

import me.dravomex.network.PriveZoService
import network.NetworkRequestManager

class TradeContext(
  val tradeService: PriveZoService,
  val state: NetworkRequestManager,
)
