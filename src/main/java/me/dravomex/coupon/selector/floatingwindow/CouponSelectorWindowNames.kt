package me.dravomex.coupon.selector.floatingwindow

import androidx.lifecycle.LifecycleOwner
import dev.icerock.moko.mvvm.dispatcher.EventsDispatcher
import me.dravomex.coupon.CouponModule
import me.dravomex.coupon.selector.CouponSelectorViewModel
import me.dravomex.network.model.Coupon

/** The coupon list's state, whose first subscription loads the coupons ([CouponSelectorViewModel.observableResponse]). */
val CouponSelectorViewModel.responseState get() = observableResponse

/** Binds the selector's events to [owner]'s lifecycle ([EventsDispatcher.bind]), as the coupon selector window calls it. */
fun <T : Any> EventsDispatcher<T>.observe(owner: LifecycleOwner, listener: T) = bind(owner, listener)

/** The coupon selector's view model with the parameter names the window uses. */
fun CouponModule.createCouponSelectorViewModel(couponType: Coupon.Type, previouslySelectedCoupons: List<Coupon>) =
    createCouponSelectorViewModel(couponType, alreadySelectedCouponList = previouslySelectedCoupons)
