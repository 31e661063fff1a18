package me.dravomex.conversation.bridenor

/**
 * Stateless singleton; only calls hideInputField on the received BrideNorEvent.
 */
object BrideNorViewModel1 : (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(p1: BrideNorViewModel.BrideNorEvent) {
        p1.hideInputField()
    }
}
