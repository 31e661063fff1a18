/*
 * Event that logs an insufficient-coins promotion failure for the given promotion type, then shows
 * a warning with the coin amount formatted as an integer when the loaded response carries one.
 */
package me.dravomex.friendship.promotion

import app.icons.StringIds
import me.dravomex.extensions.format
import me.dravomex.friendship.FriendshipAnalytics
import me.dravomex.network.model.PromotedUsersResponse
import app.resource.Resource

class InsufficientCoinsEvent(
    private val viewModel: PromotedUsersViewModel,
    private val promotionType: FriendshipAnalytics.PromotionType): (PromotedUsersViewModel.PromotedUsersEvents) -> Unit {

    override fun invoke(events: PromotedUsersViewModel.PromotedUsersEvents) {
        // The failure is logged first and on every call, so it is recorded even when no warning
        // follows because the response is not loaded yet or has no coin amount.
        viewModel.friendshipAnalytics.logPromoteFailure(promotionType,
            FriendshipAnalytics.PromoteFailureReason.InsufficientCoins)
        // The warning with the coin amount is only shown once the promoted users response is loaded
        val promotedUsersResource = viewModel.responseState.value
        (promotedUsersResource as? Resource.ResourceWithValue<PromotedUsersResponse>)?.let { resource ->
            resource.value.coinAmount?.let { coinAmount ->
                events.showWarning(StringIds.insufficientCoinsFormat.format(coinAmount.toInt()))
            }
        }
    }

}
