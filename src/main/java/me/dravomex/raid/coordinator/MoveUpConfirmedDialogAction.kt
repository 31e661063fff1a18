package me.dravomex.raid.coordinator

import app.functional.Function0

/**
 * Positive-button callback that forwards to EarnMoreCoinsButtonClickedEvent through the event
 * stream.
 */
internal class MoveUpConfirmedDialogAction(private val viewModel: RaidCoordinatorViewModel) :
    Function0<Any> {
  override fun invoke() {
    viewModel.events.dispatchEvent(EarnMoreCoinsButtonClickedEvent)
  }
}
