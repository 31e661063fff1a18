/*
 * Fetches one coupon list when invoked: a GET to "coupon" whose builder carries the couponType
 * string. CouponManagerClaimCoupon1 passes "all" or the reservation type key as that string.
 */
package me.dravomex.coupon

import app.coupon.CouponDependencies as CouponRepository
import me.dravomex.network.GetCouponListBody
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.CouponListResponse

class CouponRepositoryGetCouponList1(val dependencies: CouponRepository, val couponType: String) : () -> CouponListResponse {
    override fun invoke(): CouponListResponse {
        return dependencies.priveZoService.requestNoBody(
            method = HttpMethod.Get,
            path = "coupon",
            bodySerializer = CouponListResponse.serializer(),
            builder = GetCouponListBody(couponType),
        )
    }
}
