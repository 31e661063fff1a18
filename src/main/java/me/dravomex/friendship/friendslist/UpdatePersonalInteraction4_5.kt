/*
 * Event that shows the personal interaction message formatted with the friend's username, using an
 * empty string when the user or username is missing.
 */
package me.dravomex.friendship.friendslist

import me.dravomex.extensions.format
import me.dravomex.network.model.FriendshipTrackerInfo
import app.icons.StringIds

internal class UpdatePersonalInteraction4_5(
    private val info: FriendshipTrackerInfo,
) : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        events.showFriendProfile(
            StringIds.personalInteractionMessage.format(
                info.user?.username ?: "",
            ),
        )
    }
}
