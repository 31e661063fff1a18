/*
 * Event that shows the friend profile with the requestApprovalError string resource, the same call
 * RequestApprovedFinishedLambda makes.
 */
package me.dravomex.friendship.friendslist

import app.observable.StringResolver
import app.icons.StringIds
import kotlin.Unit

object RequestApprovedMenuLambda : (YourFriendsListViewModel.Events) -> Unit {
  override operator fun invoke(p1: YourFriendsListViewModel.Events) {
    p1.showFriendProfile(
        StringResolver.resource(StringIds.requestApprovalError))
  }
}
