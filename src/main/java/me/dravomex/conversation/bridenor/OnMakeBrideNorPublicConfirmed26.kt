/*
 * Shows the make-public failure dialog for a failed reply whose code is unknown and whose message
 * is null.
 */
package me.dravomex.conversation.bridenor

import alert.support.DialogDefinition
import me.dravomex.conversation.bridenor.BrideNorViewModel.BrideNorEvent

internal class OnMakeBrideNorPublicConfirmed26(
  private val makeBrideNorPublicFailedDialog: DialogDefinition
) : (BrideNorEvent) -> Unit {

  override fun invoke(event: BrideNorEvent) {
    event.showDialog(makeBrideNorPublicFailedDialog)
  }
}
