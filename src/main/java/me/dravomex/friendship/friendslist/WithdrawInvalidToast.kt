/*
 * Event action showing the generic error string, dispatched for withdraw result code 2.
 */
package me.dravomex.friendship.friendslist

import app.observable.StringResolver
import app.icons.StringIds

val WithdrawInvalidToast: (YourFriendsListViewModel.Events) -> Unit = { event ->
    event.showFriendProfile(StringResolver.resource(StringIds.genericError))
}
