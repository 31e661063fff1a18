/*
 * Event that shows a dialog about a tracker interaction, with title and message formatted from the
 * plan subtitle and the friend's username. The positive button reports collaborative interactions
 * as not done, the neutral one starts a plan upgrade, and cancel does nothing.
 */
package me.dravomex.friendship.friendslist

import alert.support.DialogDefinition
import plans.planTypeSubtitle
import kotlin.Unit
import me.dravomex.extensions.format
import me.dravomex.network.model.FriendshipTrackerInfo
import app.observable.StringResolver
import app.icons.StringIds

class InteractionClickedMenuLambda(
  private val info: FriendshipTrackerInfo,
  private val viewModel: YourFriendsListViewModel
) : (YourFriendsListViewModel.Events) -> Unit {
  override operator fun invoke(p1: YourFriendsListViewModel.Events) {
    p1.showDialog(
        DialogDefinition(
            title =
                format(StringIds.interactionDialogTitle,
                      info.planInfo?.type?.run(::planTypeSubtitle) ?: ""),
            message =
                format(StringIds.interactionDialogMessage,
                      info.planInfo?.type?.run(::planTypeSubtitle) ?: "",
                      info.userInfo?.username ?: ""),
            positive = StringResolver.resolve(StringIds.interactionDialogPositive),
            negative = StringResolver.resolve(StringIds.cancel),
            neutral = StringResolver.resolve(StringIds.interactionDialogNeutral),
            onPositive = ::InteractionClickedMenuDismissLambda.invoke(viewModel, info),
            onNegative = InteractionClickedMenuNoOpLambda,
            onNeutral = ::InteractionClickedMenuRefreshLambda.invoke(viewModel, info)))
  }
}
