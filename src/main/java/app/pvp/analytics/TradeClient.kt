/*
 * Wraps the network service that the silhouette store builds its repository from.
 */
package app.pvp.analytics

import me.dravomex.network.PriveZoService
import network.NetworkRequestManager

class TradeClient(
    val service: PriveZoService,
    networkRequestManager: NetworkRequestManager
) {

}
