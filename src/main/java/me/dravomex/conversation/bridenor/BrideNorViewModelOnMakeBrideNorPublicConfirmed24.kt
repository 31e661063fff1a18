/*
 * Event action that shows the captured failure dialog, with the same body as the Confirmed11 and
 * Confirmed22 actions.
 */
package me.dravomex.conversation.bridenor

import alert.support.DialogDefinition

class BrideNorViewModelOnMakeBrideNorPublicConfirmed24(private val makeBrideNorPublicFailedDialog: DialogDefinition)
    : (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) = event.showDialog(makeBrideNorPublicFailedDialog)
}
