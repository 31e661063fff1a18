/*
 * Builds a dialog from three string resources and passes it to the events'
 * showFriendshipTrackerMenu.
 */
package me.dravomex.friendship.friendslist

import alert.support.DialogDefinition
import app.icons.StringIds
import app.observable.StringResolver

/**
 * Shows the interaction dialog.
 */
object CollaborativeInteractionDialogHandler : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        // Only the negative button gets an action here, and EmptyDialogAction does nothing, so
        // dismissing the dialog has no side effect.
        events.showFriendshipTrackerMenu(
            DialogDefinition(
                title = StringResolver.resource(StringIds.interactionDialogTitle),
                message = StringResolver.resource(StringIds.interactionDialogMessage),
                positiveButton = StringResolver.resource(StringIds.interactionDialogButton),
                onNegativeButtonClicked = EmptyDialogAction
            )
        )
    }
}
