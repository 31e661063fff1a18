package me.dravomex.friendship.friendslist

import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.network.model.BaseResultCodeResponse

/**
 * Shows the response's message, or the generic error message when it has none.
 */
class CollaborativeResultMessageHandler(
    private val response: BaseResultCodeResponse
) : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        // Only a null message falls back to the generic error. Any other value is shown as given.
        events.showFriendProfile(
            response.message?.let { StringResolver.raw(it) }
                ?: StringResolver.resource(StringIds.genericError)
        )
    }
}
