/*
 * Handles any Throwable by dispatching BrideNorFinishAction, so an error ends the window.
 */
package me.dravomex.conversation.bridenor

class BrideNorErrorAction(private val viewModel: BrideNorViewModel) : (Throwable) -> Unit {
	override fun invoke(throwable: Throwable) {
		viewModel.events.dispatchEvent(BrideNorFinishAction)
	}
}
