/*
 * Event action showing the generic error string, dispatched for withdraw result code 1.
 */
package me.dravomex.friendship.friendslist

import app.observable.StringResolver
import app.icons.StringIds

val WithdrawNotFoundToast: (YourFriendsListViewModel.Events) -> Unit = { event ->
    event.showFriendProfile(StringResolver.resource(StringIds.genericError))
}
