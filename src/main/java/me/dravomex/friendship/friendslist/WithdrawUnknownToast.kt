/*
 * Event action showing the generic error string, dispatched for withdraw result code 3.
 */
package me.dravomex.friendship.friendslist

import app.observable.StringResolver
import app.icons.StringIds

val WithdrawUnknownToast: (YourFriendsListViewModel.Events) -> Unit = { event ->
    event.showFriendProfile(StringResolver.resource(StringIds.genericError))
}
