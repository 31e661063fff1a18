/*
 * An event tied to one promoted user that opens that user's profile by id and trainer name. The
 * Clicked2 variant opens user details by id only.
 */
package me.dravomex.friendship.promotion

import me.dravomex.friendship.promotion.PromotedUsersViewModel.PromotedUsersEvents
import me.dravomex.network.model.PromotedUserItem

/**
 * @see PromotedUsersViewModel.onPromotedUserItemClicked
 */
class PromotedUsersViewModelOnPromotedUserItemClicked1(val promotedUser: PromotedUserItem) : (PromotedUsersEvents) -> Unit {
    override fun invoke(eventsReceiver: PromotedUsersEvents) {
        // A null trainer name is passed as an empty string.
        eventsReceiver.openUserProfile(promotedUser.id, promotedUser.trainerName.orEmpty())
    }
}
