package me.dravomex.reservation.confirmation

import me.dravomex.network.model.Coupon

/**
 * Triggered when the coupon cell is clicked: opens the coupon selection with the coupons applied
 * so far, for reservation coupons.
 */
class OnCouponCellClicked(
    private val viewModel: ReservationConfirmationViewModel
) : (ReservationConfirmationViewModel.Navigation) -> Unit {

    override operator fun invoke(navigation: ReservationConfirmationViewModel.Navigation) {
        navigation.showCouponSelection(viewModel.couponSelection.selectedCoupons, Coupon.Type.Reservation)
    }
}
