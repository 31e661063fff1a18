/*
 * Event asking the events listener to open the subscription packets; RetryErrorAction dispatches
 * it.
 */
package me.dravomex.friendship.promotion

object ShowRetryErrorEvent: (PromotedUsersViewModel.PromotedUsersEvents) -> Unit {

    override fun invoke(events: PromotedUsersViewModel.PromotedUsersEvents) {
        events.openSubscriptionPackets()
    }

}
