/*
 * Carries the network service and request manager that coupon loaders receive, and exposes the
 * coupon list as a plain response and the coupon history as an observable stream of Resource
 * states.
 */
package app.coupon

import app.resource.Resource
import com.badoo.reaktive.observable.Observable
import me.dravomex.coupon.CouponRepositoryGetCouponHistoryList1
import me.dravomex.coupon.CouponRepositoryGetCouponList1
import me.dravomex.network.PriveZoService
import me.dravomex.network.model.CouponHistoryListResponse
import me.dravomex.network.model.CouponListResponse
import network.NetworkRequestManager

class CouponDependencies(
        val priveZoService: PriveZoService,
        val requestScheduler: NetworkRequestManager,
) {
    /**
     * Builds the loader and invokes it at once, so the caller decides how to schedule the call.
     */
    fun getCouponList(couponType: String): CouponListResponse = CouponRepositoryGetCouponList1(this, couponType)()

    fun getCouponHistoryList(): Observable<Resource<CouponHistoryListResponse>> =
        requestScheduler.operation(loadBy = CouponRepositoryGetCouponHistoryList1(this))
}
