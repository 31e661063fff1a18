/*
 * A stateless event that asks the receiver to open the country selector. It is dispatched from the
 * country dialog's negative-button callback.
 */
package me.dravomex.friendship.promotion

import me.dravomex.friendship.promotion.PromotedUsersViewModel.PromotedUsersEvents

object PromotedUsersViewModelOnDataLoaded3_1_1 : (PromotedUsersEvents) -> Unit {
    override fun invoke(eventsReceiver: PromotedUsersEvents) {
        eventsReceiver.openCountrySelector()
    }
}
