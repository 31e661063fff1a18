/*
 * Shows a confirm dialog that describes a coupon alert: its label, its amount and, when present,
 * its expiry. Confirming runs PromotionDispatch, which posts PromotionAction to open the promotion
 * view.
 */
package me.dravomex.raid.active

import app.icons.StringIds
import app.observable.StringResolver
import app.ui.style.toPrimaryColor
import me.dravomex.alert.Alert
import me.dravomex.extensions.format

class CouponAlertAction(
    private val alert: Alert,
    private val viewModel: ActiveRaidsTabViewModel
) : (ActiveRaidsTabViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
        // The cast throws for alerts other than Alert.Coupon2. Any coupon type not listed falls
        // back to couponOther, the same label that "other" gets.
        val couponLabel = when ((alert as Alert.Coupon2).couponType) {
            "reservation" -> StringIds.couponReservation
            "promote_profile" -> StringIds.couponPromoteProfile
            "generic" -> StringIds.couponGeneric
            "other" -> StringIds.couponOther
            "raid_room_create" -> StringIds.couponBrideNorCreate
            "remove_ads" -> StringIds.couponRemoveAds
            "auto_join" -> StringIds.couponAutoJoin
            else -> StringIds.couponOther
        }
        val couponLabelStr = StringResolver.resource(couponLabel)
        val message = if (alert.expiresAt != null) {
            // The value is treated as seconds, and multiplying by 1000 gives the milliseconds that
            // formatDateTime takes, so 90 becomes 90000. Calling toLong before multiplying keeps
            // the product in Long range.
            val expiresAtMillis = alert.expiresAt.toLong() * 1000
            format(
                StringIds.couponMessageWithExpiry,
                couponLabelStr,
                alert.amount,
                StringResolver.resource(StringIds.toPrimaryColor()),
                viewModel.joinHelper.formatDateTime(expiresAtMillis)
            )
        } else {
            format(
                StringIds.couponMessage,
                couponLabelStr,
                alert.amount,
                StringResolver.resource(StringIds.toPrimaryColor())
            )
        }
        viewEvents.showConfirmDialog(message, PromotionDispatch(viewModel))
    }
}
