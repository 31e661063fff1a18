package userrating

import me.dravomex.network.PriveZoService
import network.NetworkRequestManager

/**
 * The trade service and request manager the rating requests run on.
 */
class UserRatingRepository(
    val service: PriveZoService,
    val requestManager: NetworkRequestManager
)
