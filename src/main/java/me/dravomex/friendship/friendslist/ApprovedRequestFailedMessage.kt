package me.dravomex.friendship.friendslist

import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc

/**
 * Always shows the generic error text. No server message reaches it.
 */
object ApprovedRequestFailedMessage : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        events.showFriendProfile(StringIds.genericErrorMessage.desc())
    }
}
