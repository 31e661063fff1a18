/*
 * Shows the same rejected-message text as the other rejection events, dispatched for failure
 * resultCode 3.
 */
package me.dravomex.friendship.friendslist

import app.icons.StringIds as StringResources
import dev.icerock.moko.resources.desc.desc as fromKey

object RejectedResultUnknown : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        events.showFriendProfile(StringResources.rejectedMessage.fromKey())
    }
}
