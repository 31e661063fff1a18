/*
 * A stateless event for the get-more-coins button that asks the receiver to open the user coin
 * screen.
 */
package me.dravomex.friendship.promotion

import me.dravomex.friendship.promotion.PromotedUsersViewModel.PromotedUsersEvents

object PromotedUsersViewModelOnGetMoreCoinsButtonClicked : (PromotedUsersEvents) -> Unit {
    override fun invoke(eventsReceiver: PromotedUsersEvents) {
        eventsReceiver.openUserCoin()
    }
}
