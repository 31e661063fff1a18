/*
 * Event action that shows the captured failure dialog; its body matches
 * BrideNorViewModelOnMakeBrideNorPublicConfirmed11 line for line.
 */
package me.dravomex.conversation.bridenor

import alert.support.DialogDefinition

class BrideNorViewModelOnMakeBrideNorPublicConfirmed22(private val makeBrideNorPublicFailedDialog: DialogDefinition)
    : (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) = event.showDialog(makeBrideNorPublicFailedDialog)
}
