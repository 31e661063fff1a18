package me.dravomex.friendship.promotion

import alert.support.DialogDefinition
import me.dravomex.extensions.format
import me.dravomex.network.model.PromotedUsersResponse
import app.observable.g_2
import resources.MR
import style.toPrimaryColor

internal class OpenAddToListDialogEvent(
  private val response: PromotedUsersResponse,
  private val viewModel: PromotedUsersViewModel
) : (PromotedUsersViewModel.PromotedUsersEvents) -> Unit {
  override fun invoke(p1: PromotedUsersViewModel.PromotedUsersEvents) {
    // A null coinDurationMinutes throws NullPointerException before the dialog opens.
    p1.openDialog(
      DialogDefinition(
        title = g_2.i(MR.strings.promoteActionText),
        message = MR.strings.confirmAddMessage.format(
          response.coinDurationMinutes!!,
          viewModel.currentCoinAmountSource.value,
          g_2.i(MR.strings.toPrimaryColor())
        ),
        positiveButton = g_2.i(MR.strings.confirmAddPositiveAction),
        negativeButton = g_2.i(MR.strings.commonNegativeAction),
        onPositiveButtonClicked = PromoteWithCoins(viewModel),
      ))
  }

}
