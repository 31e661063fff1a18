/*
 * Opens the coupon picker with the view model's currently selected coupons and the AutoJoin coupon
 * type; the argument must be an AutoJoinEvents or the cast throws.
 */
package me.dravomex.raid.autojoin

import me.dravomex.network.model.Coupon

class CouponCellClick(private val vm: AutoJoinAdditionalCriteriaViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as AutoJoinAdditionalCriteriaViewModel.AutoJoinEvents).showCouponPicker(vm.selectedCoupons.value, Coupon.Type.AutoJoin)
    }
}
