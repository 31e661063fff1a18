/*
 * Event action that holds a prepared dialog definition; invoking it shows that dialog on the event
 * receiver.
 */
package me.dravomex.conversation.bridenor

import alert.support.DialogDefinition

class BrideNorViewModelOnMakeBrideNorPublicConfirmed11(private val makeBrideNorPublicFailedDialog: DialogDefinition)
    : (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) = event.showDialog(makeBrideNorPublicFailedDialog)
}
