/*
 * Stateless singleton event action that asks the receiver to show the leave confirmation.
 */
package me.dravomex.conversation.bridenor

object BrideNorViewModelOnLeaveBrideNorClicked1 : (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) = event.showLeaveConfirmation()
}
