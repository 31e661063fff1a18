/*
 * Serves as the positive-button callback of the move-up coins dialog. It dispatches
 * EarnMoreCoinsButtonClickedAction, imported under an event alias, through the view model's
 * events.
 */
package me.dravomex.raid.coordinator

import me.dravomex.raid.coordinator.EarnMoreCoinsButtonClickedAction as EarnMoreCoinsButtonClickedEvent


internal class MoveUpConfirmedDialogAction(private val viewModel: RaidCoordinatorViewModel) :
    Function0<Unit> {
  override fun invoke() {
    viewModel.events.dispatchEvent(EarnMoreCoinsButtonClickedEvent)
  }
}
