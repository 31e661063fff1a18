package me.dravomex.coupon

import coupons.CouponRepository
import me.dravomex.network.CouponListRequestBody
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.CouponListResponse

/**
 * Fetches one coupon list per call. couponType is supplied by the caller, for example "all" or a
 * Coupon.Type key, and is forwarded unchanged.
 */
class CouponRepositoryGetCouponList1(val dependencies: CouponRepository, val couponType: String) : () -> CouponListResponse {
    override fun invoke(): CouponListResponse {
        return dependencies.priveZoService.requestNoBody(
            httpMethod = HttpMethod.Get,
            endpoint = "coupon",
            responseModelSerializer = CouponListResponse.serializer(),
            requestModel = CouponListRequestBody(couponType),
        )
    }
}
