/*
 * Stateless singleton that calls finish on each BrideNorEvent it receives.
 */
package me.dravomex.conversation.bridenor

object BrideNorViewModelFinishAndShowRatingDialog1 : (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(p1: BrideNorViewModel.BrideNorEvent) {
        p1.finish()
    }
}
