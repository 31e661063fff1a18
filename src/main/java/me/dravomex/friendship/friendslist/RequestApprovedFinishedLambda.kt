/*
 * Event that shows the friend profile with the requestApprovalError string resource; it captures
 * no state, so one shared object serves every use.
 */
package me.dravomex.friendship.friendslist

import app.observable.StringResolver
import app.icons.StringIds
import kotlin.Unit

object RequestApprovedFinishedLambda : (YourFriendsListViewModel.Events) -> Unit {
  override operator fun invoke(p1: YourFriendsListViewModel.Events) {
    p1.showFriendProfile(
        StringResolver.resource(StringIds.requestApprovalError))
  }
}
