/*
 * Event that shows the server's response message as raw text on the friend profile, falling back
 * to the generic error resource when the message is null.
 */
package me.dravomex.friendship.friendslist

import me.dravomex.network.model.BaseResultCodeResponse
import app.icons.StringIds
import app.observable.StringResolver

internal class UpdatePersonalInteraction4_15(private val response: BaseResultCodeResponse)
    : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        events.showFriendProfile(
            response.message?.let {
                // Raw text is shown as sent, without a resource lookup.
                StringResolver.raw(it)
            } ?: StringResolver.resource(StringIds.genericErrorMessage),
        )
    }
}
