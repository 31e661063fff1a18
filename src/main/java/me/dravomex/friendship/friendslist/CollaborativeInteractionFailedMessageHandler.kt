package me.dravomex.friendship.friendslist

import app.icons.StringIds
import app.observable.StringResolver

/**
 * Shows a generic error message when the interaction fails.
 */
object CollaborativeInteractionFailedMessageHandler : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        // Shows the generic error text whatever the failure was.
        events.showFriendProfile(StringResolver.resource(StringIds.genericError))
    }
}
