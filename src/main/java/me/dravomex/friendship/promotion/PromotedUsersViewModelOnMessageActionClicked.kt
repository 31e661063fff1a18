/*
 * An event tied to one promoted user that opens a conversation using that user's id and trainer
 * name.
 */
package me.dravomex.friendship.promotion

import me.dravomex.friendship.promotion.PromotedUsersViewModel.PromotedUsersEvents
import me.dravomex.network.model.PromotedUserItem

class PromotedUsersViewModelOnMessageActionClicked(
        private val promotedUser: PromotedUserItem
) : (PromotedUsersEvents) -> Unit {
    override fun invoke(eventsReceiver: PromotedUsersEvents) {
        // A null trainer name is passed as an empty string.
        eventsReceiver.openConversation(promotedUser.id, promotedUser.trainerName.orEmpty())
    }
}
