/*
 * Sends the coupon claim request when invoked: a POST to "coupon/claim" whose body is
 * ClaimCouponRequest built from the given code. The reply is decoded with ClaimCouponResponse's
 * serializer. Nothing is sent until invoke is called, and each call sends a new request.
 */
package me.dravomex.coupon

import app.coupon.CouponDependencies as CouponRepository
import me.dravomex.network.ClaimCouponBody
import me.dravomex.network.HttpMethod
import me.dravomex.network.model.ClaimCouponRequest
import me.dravomex.network.model.ClaimCouponResponse

class CouponRepositoryClaimCoupon1(val dependencies: CouponRepository, val code: String) : () -> ClaimCouponResponse {

    override fun invoke(): ClaimCouponResponse {
        return dependencies.priveZoService.request(
            method = HttpMethod.Post,
            path = "coupon/claim",
            body = ClaimCouponRequest.serializer(),
            bodySerializer = ClaimCouponResponse.serializer(),
            builder = ClaimCouponBody(ClaimCouponRequest(code)),
        )
    }
}
