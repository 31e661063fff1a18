/*
 * Shows the friend profile surface with the rejected-message string. The rejection error handler
 * dispatches this event.
 */
package me.dravomex.friendship.friendslist

import app.icons.StringIds as StringResources
import dev.icerock.moko.resources.desc.desc as fromKey

object RejectedRequestFailedMessage : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        events.showFriendProfile(StringResources.rejectedMessage.fromKey())
    }
}
