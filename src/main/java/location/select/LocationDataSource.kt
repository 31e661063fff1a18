/*
 * Groups the trade service and the location request manager for injection.
 */
package location.select

import me.dravomex.network.PriveZoService
import network.NetworkRequestManager

class LocationDataSource(
    val tradeService: PriveZoService,
    val locationRepository: NetworkRequestManager
)
