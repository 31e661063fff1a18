/*
 * Event that shows the listener's error dialog, also dispatched by the neutral handler.
 */
package me.dravomex.raid.autojoin

internal object ShowErrorDialogEvent : (AutoJoinViewModel.EventListener) -> Unit {
    override fun invoke(listener: AutoJoinViewModel.EventListener) {
        listener.showErrorDialog()
    }
}
