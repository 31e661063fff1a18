/*
 * A stateless event for the floating-window icon that asks the receiver to show the floating
 * window starter.
 */
package me.dravomex.friendship.promotion

import me.dravomex.friendship.promotion.PromotedUsersViewModel.PromotedUsersEvents

object PromotedUsersViewModelOnShowAsFloatingWindowIconClicked : (PromotedUsersEvents) -> Unit {
    override fun invoke(eventsReceiver: PromotedUsersEvents) {
        eventsReceiver.showFloatingWindowStarter()
    }
}
