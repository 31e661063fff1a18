/*
 * Builds the move-up coins dialog with earn-more, decline and dismiss buttons and dispatches it
 * wrapped in MoveUpConfirmedDialogEvent. Only the positive button gets a callback,
 * MoveUpConfirmedDialogAction. Decline and dismiss have no action attached here.
 */
package me.dravomex.raid.coordinator

import alert.support.DialogDefinition
import app.functional.UnaryFunction
import app.icons.StringIds
import dev.icerock.moko.resources.desc.desc as toText
import app.ui.style.toPrimaryColor
import me.dravomex.extensions.format
import me.dravomex.raid.coordinator.RaidCoordinatorViewModel.RaidCoordinatorViewEvents

internal class MoveUpConfirmedDialogHandler(
  private val viewModel: RaidCoordinatorViewModel
) : UnaryFunction<RaidCoordinatorViewEvents, Any?> {
  override fun invoke(viewEvents: RaidCoordinatorViewEvents) {
    with (viewModel) {
      val dialog = DialogDefinition(
          title = StringIds.moveUpCoinsTitle.toText(),
          message = StringIds.moveUpCoinsMessage.format(StringIds.toPrimaryColor().toText()),
          positiveButton = StringIds.earnMoreCoinsButton.toText(),
          negativeButton = StringIds.declineButton.toText(),
          neutralButton = StringIds.dismissButton.toText(),
          onPositiveButtonClicked = MoveUpConfirmedDialogAction(viewModel)
      )
      // A bound reference to invoke is dispatched, and the dialog is built anew on every call of
      // this handler.
      events.dispatchEvent(MoveUpConfirmedDialogEvent(dialog)::invoke)
    }
  }
}
