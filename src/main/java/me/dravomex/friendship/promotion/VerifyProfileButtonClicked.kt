/*
 * Event that only calls openVerifyProfile on the events listener, passing nothing.
 */
package me.dravomex.friendship.promotion

object VerifyProfileButtonClicked: (PromotedUsersViewModel.PromotedUsersEvents) -> Unit {

    override fun invoke(events: PromotedUsersViewModel.PromotedUsersEvents) {
        events.openVerifyProfile()
    }

}
