/*
 * Casts its argument to Events and opens the coupon list for the BrideNorCreate type, passing the
 * model's current coins value.
 */
package me.dravomex.raid.create

import me.dravomex.network.model.Coupon

class CouponCellClicked(private val model: GuestSettingsViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val events = p1 as GuestSettingsViewModel.Events
        events.openCoupons(model.coins.value, Coupon.Type.BrideNorCreate)
    }
}
