package me.dravomex.conversation.bridenor

/**
 * Stateless singleton; only calls showInputField on the received BrideNorEvent.
 */
object BrideNorViewModel2 : (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(p1: BrideNorViewModel.BrideNorEvent) {
        p1.showInputField()
    }
}
