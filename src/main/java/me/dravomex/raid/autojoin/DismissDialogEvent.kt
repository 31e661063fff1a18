/*
 * A stateless event that calls the given listener's dismissDialog.
 */
package me.dravomex.raid.autojoin

object DismissDialogEvent : (AutoJoinViewModel.EventListener) -> Unit {
    override fun invoke(listener: AutoJoinViewModel.EventListener) {
        listener.dismissDialog()
    }
}
