/*
 * Shows a dialog with the title and message for a failed join request accept and a single dismiss
 * button. Being an object, one shared instance is dispatched each time and it holds no state.
 */
package me.dravomex.clan.info

import alert.support.DialogDefinition
import dev.icerock.moko.resources.desc.desc
import app.icons.StringIds

internal object AcceptRequestErrorDialog : (ClanInfoViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ClanInfoViewModel.ViewEvents) {
        viewEvents.showDialog(
            DialogDefinition(
                StringIds.joinRequestAcceptDialogTitle.desc(),
                StringIds.joinRequestAcceptDialogMessage.desc(),
                positiveButton = StringIds.dismissButton.desc()
            )
        )
    }
}
