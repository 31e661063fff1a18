/*
 * Groups a trade service with a network request manager so both travel as one value.
 */
package app.dialog

import me.dravomex.network.PriveZoService
import network.NetworkRequestManager

class TradeContext(
    val tradeService: PriveZoService,
    val tradeDependency: NetworkRequestManager
)
