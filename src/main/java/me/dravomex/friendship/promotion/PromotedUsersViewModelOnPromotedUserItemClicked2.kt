/*
 * An event tied to one promoted user that opens user details by id alone. Unlike the profile
 * variant, it passes no trainer name.
 */
package me.dravomex.friendship.promotion

import me.dravomex.friendship.promotion.PromotedUsersViewModel.PromotedUsersEvents
import me.dravomex.network.model.PromotedUserItem

/**
 * @see PromotedUsersViewModel.onPromotedUserItemClicked
 */
class PromotedUsersViewModelOnPromotedUserItemClicked2(val promotedUser: PromotedUserItem) : (PromotedUsersEvents) -> Unit {
    override fun invoke(eventsReceiver: PromotedUsersEvents) {
        eventsReceiver.openUserDetails(promotedUser.id)
    }
}
