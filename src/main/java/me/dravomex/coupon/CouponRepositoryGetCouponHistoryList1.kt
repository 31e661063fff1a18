/*
 * Fetches the coupon history when invoked: a GET to "coupon/history" with no body and no builder,
 * decoded as CouponHistoryListResponse on every call.
 */
package me.dravomex.coupon

import app.coupon.CouponDependencies as CouponRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.CouponHistoryListResponse

class CouponRepositoryGetCouponHistoryList1(val dependencies: CouponRepository) : () -> CouponHistoryListResponse {
    override fun invoke(): CouponHistoryListResponse {
        return dependencies.priveZoService.requestNoBody(
            method = HttpMethod.Get,
            path = "coupon/history",
            bodySerializer = CouponHistoryListResponse.serializer(),
            builder = null,
        )
    }
}
