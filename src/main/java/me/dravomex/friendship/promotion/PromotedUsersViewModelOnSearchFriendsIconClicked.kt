/*
 * A stateless event for the search-friends icon that asks the receiver to open the trainer search
 * screen.
 */
package me.dravomex.friendship.promotion

import me.dravomex.friendship.promotion.PromotedUsersViewModel.PromotedUsersEvents

object PromotedUsersViewModelOnSearchFriendsIconClicked : (PromotedUsersEvents) -> Unit {
    override fun invoke(eventsReceiver: PromotedUsersEvents) {
        eventsReceiver.openSearchTrainers()
    }
}
