/*
 * Runs after a coupon claim response: on success it reloads the coupon list twice through the
 * manager, once for the "all" key and once for the reservation type key. On failure it does
 * nothing.
 */
package me.dravomex.coupon

import app.coupon.CouponListRepository as CouponManager
import me.dravomex.network.model.ClaimCouponResponse
import me.dravomex.network.model.Coupon

class CouponManagerClaimCoupon1(val repository: CouponManager) : (ClaimCouponResponse) -> Unit {

    override fun invoke(response: ClaimCouponResponse) {
        if (response.isSuccess) {
            repository.loadCouponList("all")
            repository.loadCouponList(Coupon.Type.Reservation.getKey())
        }
    }
}
