/*
 * Bundles the two network dependencies that trade-request loading receives together.
 */
package search

import me.dravomex.network.PriveZoService
import network.NetworkRequestManager

class SearchServices(
    val priveZoService: PriveZoService,
    val searchRepository: NetworkRequestManager
)
