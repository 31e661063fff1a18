/*
 * Handles a host pressing back. If the raid is active at the room session's current time, it shows
 * a go-back dialog whose confirm starts the close-room path and whose dismiss dispatches
 * HostGoBackFinish. If the raid is not active, the screen finishes at once.
 */
package me.dravomex.raid.coordinator

import me.dravomex.network.model.BrideNorInfoResponse
import app.observable.StringResolver
import app.icons.StringIds
import alert.support.DialogDefinition
import recognition.isRaidActive

class HostGoBackDialogHandler(private val model: RaidCoordinatorViewModel, private val brideNorInfoResponse: BrideNorInfoResponse) : Function1<Any?, Unit> {
    override fun invoke(param1: Any?): Unit {
        // The cast throws unless the dispatched receiver is the coordinator's view events.
        val viewEvents = param1 as RaidCoordinatorViewModel.RaidCoordinatorViewEvents
        if (brideNorInfoResponse.isRaidActive(model.roomSession.getCurrentTime())) {
            val resolvedString = StringResolver.resource(StringIds.goBackDialogTitle)
            val resolvedString2 = StringResolver.resource(StringIds.hostGoBackDialogMessage)
            val resolvedString3 = StringResolver.resource(StringIds.hostGoBackDialogConfirm)
            val resolvedString4 = StringResolver.resource(StringIds.goBackDialogDismiss)
            // Confirming does not close the room yet: it leads to a second confirmation dialog
            // before closeBrideNor is called.
            viewEvents.showDialog(DialogDefinition(resolvedString, resolvedString2, resolvedString3, negativeButton = resolvedString4, onPositiveButtonClicked = HostGoBackClarificationAction(model), onNegativeButtonClicked = HostGoBackFinishAction(model)))
        } else {
            // When the raid is not active, no dialog is shown and no server call is made; the view
            // simply finishes.
            viewEvents.finish()
        }
        return Unit
    }
}
