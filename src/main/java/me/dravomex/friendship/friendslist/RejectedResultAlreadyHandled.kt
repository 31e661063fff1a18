package me.dravomex.friendship.friendslist

import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc

/**
 * Dispatched for result code 1. It shows the shared rejected text.
 */
object RejectedResultAlreadyHandled : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        events.showFriendProfile(StringIds.rejectedMessage.desc())
    }
}
