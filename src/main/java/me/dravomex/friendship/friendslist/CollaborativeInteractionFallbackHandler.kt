/*
 * Passes the generic error string resource to showFriendProfile on the events it receives, with no
 * other state or side effect.
 */
package me.dravomex.friendship.friendslist

import app.icons.StringIds
import app.observable.StringResolver

/**
 * Shows the generic error message.
 */
object CollaborativeInteractionFallbackHandler : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        events.showFriendProfile(StringResolver.resource(StringIds.genericError))
    }
}
