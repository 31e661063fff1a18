/*
 * Calls finish on the received event and shows no toast or dialog.
 */
package me.dravomex.conversation.bridenor

import me.dravomex.conversation.bridenor.BrideNorViewModel.BrideNorEvent

internal object OnMoveUpConfirmed25 : (BrideNorEvent) -> Unit {

  override fun invoke(value: BrideNorEvent) {
    value.finish()
  }
}
