/*
 * Event that lets the events listener show its own success message.
 */
package me.dravomex.friendship.promotion

object PromoteSuccessEvent: (PromotedUsersViewModel.PromotedUsersEvents) -> Unit {

    override fun invoke(events: PromotedUsersViewModel.PromotedUsersEvents) {
        events.showSuccessMessage()
    }

}
