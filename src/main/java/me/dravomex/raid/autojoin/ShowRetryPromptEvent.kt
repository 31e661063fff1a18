/*
 * A stateless event that calls the given listener's showContinueOnBackgroundDialog.
 */
package me.dravomex.raid.autojoin

object ShowRetryPromptEvent : (AutoJoinViewModel.EventListener) -> Unit {
    override fun invoke(listener: AutoJoinViewModel.EventListener) {
        listener.showContinueOnBackgroundDialog()
    }
}
