/*
 * Error callback that ignores the throwable and always dispatches the fixed
 * RejectedRequestFailedMessage event.
 */
package me.dravomex.friendship.friendslist

class FriendshipTrackerRequestRejectedErrorHandler(private val model: YourFriendsListViewModel) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.events.dispatchEvent(RejectedRequestFailedMessage)
    }
}
