/*
 * A stateless event for the edit-country button. It opens the same country selector as the
 * dialog's negative-button path.
 */
package me.dravomex.friendship.promotion

import me.dravomex.friendship.promotion.PromotedUsersViewModel.PromotedUsersEvents

object PromotedUsersViewModelOnEditCountryButtonClicked : (PromotedUsersEvents) -> Unit {
    override fun invoke(eventsReceiver: PromotedUsersEvents) {
        eventsReceiver.openCountrySelector()
    }
}
