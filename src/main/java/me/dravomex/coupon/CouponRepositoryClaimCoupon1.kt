package me.dravomex.coupon

import coupons.CouponRepository
import me.dravomex.network.ClaimCouponRequestBody
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.ClaimCouponRequest
import me.dravomex.network.model.ClaimCouponResponse

/**
 * Claims one coupon by code. The code is sent exactly as given, with no trimming or validation
 * here.
 */
class CouponRepositoryClaimCoupon1(val dependencies: CouponRepository, val code: String) : () -> ClaimCouponResponse {

    override fun invoke(): ClaimCouponResponse {
        // The request blocks until the service returns a parsed ClaimCouponResponse. Callers must
        // invoke it off the main thread.
        return dependencies.priveZoService.request(
            httpMethod = HttpMethod.Post,
            endpoint = "coupon/claim",
            requestModelSerializer = ClaimCouponRequest.serializer(),
            responseModelSerializer = ClaimCouponResponse.serializer(),
            requestModel = ClaimCouponRequestBody(ClaimCouponRequest(code)),
        )
    }
}
