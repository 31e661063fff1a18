package subscription

import me.dravomex.network.PriveZoService
import network.NetworkRequestManager

/**
 * SubscriptionRepository reaches only tradeService through this holder.
 */
class SubscriptionServices(
    val tradeService: PriveZoService,
    val settings: NetworkRequestManager
)
