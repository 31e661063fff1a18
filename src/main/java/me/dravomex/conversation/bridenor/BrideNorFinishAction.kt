/*
 * An event action that calls finish() on whichever BrideNorEvent listener it is dispatched to.
 */
package me.dravomex.conversation.bridenor

object BrideNorFinishAction : (BrideNorViewModel.BrideNorEvent) -> Unit {
	override fun invoke(listener: BrideNorViewModel.BrideNorEvent) {
		listener.finish()
	}
}
