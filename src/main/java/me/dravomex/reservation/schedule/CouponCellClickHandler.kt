/*
 * Opens the coupon picker with the model's currently selected coupons, tagged as reservation
 * coupons, when the coupon cell is clicked.
 */
package me.dravomex.reservation.schedule

import me.dravomex.network.model.Coupon

/**
 * Triggered when coupon cell view model is clicked
 */
class CouponCellClickHandler(
    private val model: ReservationCalendarViewModel
) : (ReservationCalendarViewModel.ViewEvents) -> Unit {

    override operator fun invoke(obj: ReservationCalendarViewModel.ViewEvents) {
        obj.showCouponSelection(model.coupons.value!!, Coupon.Type.Reservation)
    }
}
