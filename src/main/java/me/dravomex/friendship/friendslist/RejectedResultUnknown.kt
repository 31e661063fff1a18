package me.dravomex.friendship.friendslist

import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc

/**
 * Dispatched for result code 3. It shows the same rejected text as codes 1 and 2.
 */
object RejectedResultUnknown : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        events.showFriendProfile(StringIds.rejectedMessage.desc())
    }
}
