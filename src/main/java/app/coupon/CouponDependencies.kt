package app.coupon

import me.dravomex.network.PriveZoService
import network.NetworkRequestManager

/**
 * Groups the service and request scheduler that CouponListRepository needs to load coupons.
 */
class CouponDependencies(
        val priveZoService: PriveZoService,
        val requestScheduler: NetworkRequestManager,
)
