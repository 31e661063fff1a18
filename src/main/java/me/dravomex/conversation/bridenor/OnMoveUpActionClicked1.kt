/*
 * Forwards the received event to model.showMoveUpConfirmation, which decides the confirmation to
 * show.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.conversation.bridenor.BrideNorViewModel.BrideNorEvent

internal class OnMoveUpActionClicked1(private val model: BrideNorViewModel) : (BrideNorEvent) -> Unit {

  override fun invoke(event: BrideNorEvent) {
    model.showMoveUpConfirmation(event)
  }
}
