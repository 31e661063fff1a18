/*
 * Event that opens the tracker menu dialog, built entirely from fixed string resources. Only the
 * negative button gets a handler here. Clicking it dispatches UpdateInteractionsClickedHandler
 * with the same info and view model back through the view model's event channel, which starts the
 * interaction update flow again for this tracker.
 */
package me.dravomex.friendship.friendslist

import alert.support.DialogDefinition
import me.dravomex.network.model.FriendshipTrackerInfo
import app.icons.StringIds
import app.observable.StringResolver

internal class UpdatePersonalInteraction4_7(
    private val viewModel: YourFriendsListViewModel,
    private val info: FriendshipTrackerInfo,
) : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        events.showFriendshipTrackerMenu(
            DialogDefinition(
                title = StringResolver.resource(StringIds.trackerMenuTitle),
                message = StringResolver.resource(StringIds.trackerMenuMessage),
                positiveButton = StringResolver.resource(StringIds.trackerMenuPositive),
                negativeButton = StringResolver.resource(StringIds.trackerMenuNegative),
                onNegativeButtonClicked = {
                    viewModel.events.dispatchEvent(UpdateInteractionsClickedHandler(info, viewModel))
                },
            ),
        )
    }
}
