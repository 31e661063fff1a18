package me.dravomex.friendship.friendslist

import app.icons.StringResources
import app.observable.fromKey

/**
 * Dispatched for result code 2. Its output matches the other rejected objects.
 */
object RejectedResultExpired : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        events.showFriendProfile(StringResources.rejectedMessage.fromKey())
    }
}
