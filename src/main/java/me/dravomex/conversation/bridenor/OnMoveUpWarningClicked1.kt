/*
 * Sends the received event to model.showMoveUpConfirmation, the same path OnMoveUpActionClicked1
 * takes.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.conversation.bridenor.BrideNorViewModel.BrideNorEvent

internal class OnMoveUpWarningClicked1(private val model: BrideNorViewModel) : (BrideNorEvent) -> Unit {

  override fun invoke(value: BrideNorEvent) {
    model.showMoveUpConfirmation(value)
  }
}
