/*
 * Event action that shows the generic error string through the events' showFriendProfile call.
 */
package me.dravomex.friendship.friendslist

import app.observable.StringResolver
import app.icons.StringIds

val WithdrawConfirmedErrorToast: (YourFriendsListViewModel.Events) -> Unit =
    { event ->
        event.showFriendProfile(StringResolver.resource(StringIds.genericError))
    }
