/*
 * Holds a PriveZoService and a NetworkRequestManager together as read-only properties.
 */
package app.trade2

import me.dravomex.network.PriveZoService
import network.NetworkRequestManager

class TradeServices(
    val service: PriveZoService,
    val repository: NetworkRequestManager
)
