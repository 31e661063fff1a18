/*
 * View event that opens the promotion screen; PromotionDispatch posts it when a coupon dialog is
 * confirmed.
 */
package me.dravomex.raid.active

object PromotionAction : (ActiveRaidsTabViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
        viewEvents.showPromotion()
    }
}
