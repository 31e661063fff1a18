/*
 * Holds one DialogDefinition and, when applied to a listener, passes that same definition to its
 * showDialog.
 */
package me.dravomex.raid.autojoin

import alert.support.DialogDefinition

class ShowDialogEvent(
    private val dialog: DialogDefinition
) : (AutoJoinViewModel.EventListener) -> Unit {
    override fun invoke(listener: AutoJoinViewModel.EventListener) {
        listener.showDialog(dialog)
    }
}
