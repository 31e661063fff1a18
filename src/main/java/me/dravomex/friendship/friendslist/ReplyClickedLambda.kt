/*
 * Event that opens the reply dialog for an incoming tracker request, filling title, subtitle,
 * note, cost and day count from the request's tracker. Missing values fall back to empty text or
 * zero.
 */
package me.dravomex.friendship.friendslist

import plans.planTypeSubtitle
import plurals.formatPlural
import app.observable.StringResolver
import app.icons.PluralIds
import app.icons.StringIds
import kotlin.Unit
import me.dravomex.extensions.format
import me.dravomex.network.model.FriendshipTrackerPlanType
import me.dravomex.network.model.FriendshipTrackerRequestItem

class ReplyClickedLambda(private val item: FriendshipTrackerRequestItem) :
  (YourFriendsListViewModel.Events) -> Unit {
  override operator fun invoke(p1: YourFriendsListViewModel.Events) {
    val type = item.friendshipTracker?.planInfo?.type
    // Days left are planDay minus interactionsUsed, so 7 and 2 give 5; a null interactionsUsed
    // counts as 0 and a null planDay gives 0.
    val dayCount = item.friendshipTracker?.planInfo?.planDay?.let {
      it -
          (item.friendshipTracker?.interactionsUsed ?: 0)
    } ?: 0

    val id = item.friendshipTrackerRequestId

    p1.showReplyDialog(
        id = id,
        title = format(StringIds.replyDialogTitle,
                  item.friendshipTracker?.userInfo?.username ?: "",
                  type?.let { planTypeSubtitle(it) } ?: ""),
        subTitle =
            format(StringIds.replyDialogSubtitle, type?.run(::planTypeSubtitle) ?: ""),
        body = item.friendshipTracker?.note ?: "",
        requestCost = format(StringIds.numberFormat,
                item.friendshipTracker?.planInfo?.cost ?: 0),
        requestDays = if (type == FriendshipTrackerPlanType.Lucky) {
          StringResolver.resolve(StringIds.luckyRequestDays)
        } else {
          formatPlural(PluralIds.numberDays, dayCount, dayCount)
        })
  }
}
