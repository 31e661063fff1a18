/*
 * Stateless event object that shows the generic error message on the friend profile; one instance
 * serves every dispatch.
 */
package me.dravomex.friendship.friendslist

import app.icons.StringIds
import app.observable.StringResolver

internal object UpdatePersonalInteraction4_11 : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        events.showFriendProfile(StringResolver.resource(StringIds.genericErrorMessage))
    }
}
