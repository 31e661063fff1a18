/*
 * Opens a confirmation dialog for promoting with coins. Its message is formatted from the
 * response's coin duration in minutes, the view model's current coin amount (zero while unset) and
 * the primary-color resource. Confirming runs PromoteWithCoins, which calls promoteUser with
 * PromotionType.COIN.
 */
package me.dravomex.friendship.promotion

import app.icons.StringIds
import app.observable.StringResolver
import alert.support.DialogDefinition
import me.dravomex.extensions.format
import me.dravomex.network.model.PromotedUsersResponse
import app.ui.style.toPrimaryColor

internal class OpenAddToListDialogEvent(
  private val response: PromotedUsersResponse,
  private val viewModel: PromotedUsersViewModel
) : (PromotedUsersViewModel.PromotedUsersEvents) -> Unit {
  override fun invoke(p1: PromotedUsersViewModel.PromotedUsersEvents) {
    // response.coinDurationMinutes must be non-null here, or the !! throws NullPointerException
    // before the dialog opens.
    p1.openDialog(
      DialogDefinition(
        title = StringResolver.resource(StringIds.promoteActionText),
        message = StringIds.confirmAddMessage.format(
          response.coinDurationMinutes!!,
          viewModel.currentCoinAmountSource.value ?: 0,
          StringResolver.resource(StringIds.toPrimaryColor())
        ),
        positiveButton = StringResolver.resource(StringIds.confirmAddPositiveAction),
        negativeButton = StringResolver.resource(StringIds.commonNegativeAction),
        onPositiveButtonClicked = PromoteWithCoins(viewModel),
      ))
  }

}
