/*
 * Stateless event that calls showFriendProfile with the generic error text, resolved through the
 * aliased desc helper.
 */
package me.dravomex.friendship.friendslist

import app.icons.StringIds as StringResources
import dev.icerock.moko.resources.desc.desc as fromKey

object ApprovedRequestFailedMessage : (YourFriendsListViewModel.Events) -> Unit {
    override fun invoke(events: YourFriendsListViewModel.Events) {
        events.showFriendProfile(StringResources.genericErrorMessage.fromKey())
    }
}
