/*
 * A click handler that opens the coupon picker with the view model's currently selected coupons,
 * limited to the profile-promotion coupon type.
 */
package me.dravomex.friendship.promotion

import me.dravomex.friendship.promotion.PromotedUsersViewModel.PromotedUsersEvents
import me.dravomex.network.model.Coupon

class PromotedUsersViewModelOnCouponCellClicked(val viewModel: PromotedUsersViewModel) : (PromotedUsersEvents) -> Unit {
    override fun invoke(eventsReceiver: PromotedUsersEvents) {
        // A null selection becomes an empty list, so the picker always gets a list.
        eventsReceiver.showCouponPicker(
                viewModel.selectedCoupons.value.orEmpty(),
                Coupon.Type.PromoteProfile
        )
    }
}
