/*
 * A stateless event that calls the given listener's showErrorDialog.
 */
package me.dravomex.raid.autojoin

object ShowErrorDialogEvent : (AutoJoinViewModel.EventListener) -> Unit {
    override fun invoke(listener: AutoJoinViewModel.EventListener) {
        listener.showErrorDialog()
    }
}
