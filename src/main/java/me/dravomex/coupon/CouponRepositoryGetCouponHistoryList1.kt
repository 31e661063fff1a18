package me.dravomex.coupon

import coupons.CouponRepository
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.CouponHistoryListResponse

/**
 * Fetches the user's coupon history. The GET carries no request model, so the result depends only
 * on the authenticated session.
 */
class CouponRepositoryGetCouponHistoryList1(val dependencies: CouponRepository) : () -> CouponHistoryListResponse {
    override fun invoke(): CouponHistoryListResponse {
        return dependencies.priveZoService.requestNoBody(
            httpMethod = HttpMethod.Get,
            endpoint = "coupon/history",
            responseModelSerializer = CouponHistoryListResponse.serializer(),
            requestModel = null,
        )
    }
}
