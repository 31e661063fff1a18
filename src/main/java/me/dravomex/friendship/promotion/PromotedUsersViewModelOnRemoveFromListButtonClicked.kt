/*
 * A stateless event for the remove-from-list button. It only asks the receiver to show an
 * authentication-required prompt.
 */
package me.dravomex.friendship.promotion

import me.dravomex.friendship.promotion.PromotedUsersViewModel.PromotedUsersEvents

object PromotedUsersViewModelOnRemoveFromListButtonClicked : (PromotedUsersEvents) -> Unit {
    override fun invoke(eventsReceiver: PromotedUsersEvents) {
        eventsReceiver.showAuthenticationRequired()
    }
}
