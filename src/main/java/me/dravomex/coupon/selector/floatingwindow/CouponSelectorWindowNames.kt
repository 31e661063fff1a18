package me.dravomex.coupon.selector.floatingwindow

import me.dravomex.coupon.CouponModule
import me.dravomex.coupon.selector.CouponSelectorViewModel
import me.dravomex.network.model.Coupon

/** The coupon list's state, whose first subscription loads the coupons ([CouponSelectorViewModel.observableResponse]). */
val CouponSelectorViewModel.responseState get() = observableResponse

/** The coupon selector's view model with the parameter names the window uses. */
fun CouponModule.createCouponSelectorViewModel(couponType: Coupon.Type, previouslySelectedCoupons: List<Coupon>) =
    createCouponSelectorViewModel(couponType, alreadySelectedCouponList = previouslySelectedCoupons)
