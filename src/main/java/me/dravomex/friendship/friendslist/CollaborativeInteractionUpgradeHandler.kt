/*
 * Builds the upgrade prompt for a tracker. The title is formatted from the plan subtitle and the
 * username, and the message from the plan description. The menu is then opened with both strings,
 * the tracker info and a callback that routes to the view model's onUpgradePlanClicked.
 */
package me.dravomex.friendship.friendslist

import app.icons.StringIds
import app.model3.planTypeDescription
import app.model3.planTypeSubtitle
import me.dravomex.extensions.format
import me.dravomex.network.model.FriendshipTrackerInfo

/**
 * Presents the upgrade dialog for free-plan interactions.
 */
class CollaborativeInteractionUpgradeHandler(
    private val info: FriendshipTrackerInfo,
    private val viewModel: YourFriendsListViewModel
) : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        // A missing plan type or missing user info becomes an empty string in the format arguments
        // instead of failing.
        events.openFriendshipTrackerMenu(
            StringIds.upgradePlanTitle.format(
                info.plan.planType?.planTypeSubtitle() ?: "",
                info.userInfo?.username ?: ""
            ),
            StringIds.upgradePlanMessage.format(
                info.plan.planType?.planTypeDescription() ?: ""
            ),
            info,
            UpgradePlanClickedReference(viewModel)
        )
    }
}
