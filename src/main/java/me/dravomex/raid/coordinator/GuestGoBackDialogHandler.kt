/*
 * Handles a guest pressing back. If the raid is active at the room session's current time, it
 * shows a go-back dialog: confirm dispatches the event that opens the guest leave dialog, and
 * dismiss dispatches the finish event. Otherwise the screen finishes at once.
 */
package me.dravomex.raid.coordinator

import me.dravomex.network.model.BrideNorInfoResponse
import app.observable.StringResolver
import app.icons.StringIds
import alert.support.DialogDefinition
import recognition.isRaidActive

class GuestGoBackDialogHandler(private val model: RaidCoordinatorViewModel, private val brideNorInfoResponse: BrideNorInfoResponse) : Function1<Any?, Unit> {
    override fun invoke(param1: Any?): Unit {
        val viewEvents = param1 as RaidCoordinatorViewModel.RaidCoordinatorViewEvents
        if (brideNorInfoResponse.isRaidActive(model.roomSession.getCurrentTime())) {
            val resolvedString = StringResolver.resource(StringIds.goBackDialogTitle)
            val resolvedString2 = StringResolver.resource(StringIds.guestGoBackDialogMessage)
            val resolvedString3 = StringResolver.resource(StringIds.guestGoBackDialogConfirm)
            val resolvedString4 = StringResolver.resource(StringIds.goBackDialogDismiss)
            // Both buttons dispatch through model.events rather than calling viewEvents here, so
            // each follow-up runs as its own event.
            viewEvents.showDialog(DialogDefinition(resolvedString, resolvedString2, resolvedString3, negativeButton = resolvedString4, onPositiveButtonClicked = GuestGoBackLeaveAction(model), onNegativeButtonClicked = GuestGoBackFinishAction(model)))
        } else {
            viewEvents.finish()
        }
        return Unit
    }
}
