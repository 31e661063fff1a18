/*
 * Stateless event that asks the receiver to show the conversation as a floating window.
 */
package me.dravomex.conversation.bridenor

object BrideNorViewModelOnShowAsFloatingWindowClicked1 :

    (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) {
        event.showAsFloatingWindow()
        return Unit
    }
}
