/*
 * Event body that shows the final confirmation before a room is closed. It resolves the title,
 * message, confirm and cancel labels and hands the view a dialog whose positive button runs
 * BrideNorCancelConfirmAction with the same model.
 */
package me.dravomex.raid.coordinator

import alert.support.DialogDefinition
import app.icons.StringIds
import app.observable.StringResolver

class BrideNorCancelConfirmationDialog(private val model: RaidCoordinatorViewModel) : Function1<Any?, Unit> {
    override fun invoke(param1: Any?): Unit {
        // The event receiver must be the coordinator's view events; any other argument makes this
        // cast throw.
        val viewEvents = param1 as RaidCoordinatorViewModel.RaidCoordinatorViewEvents
        val resolvedString = StringResolver.resource(StringIds.cancelBrideNorDialogTitle)
        val resolvedString2 = StringResolver.resource(StringIds.cancelBrideNorDialogMessage)
        val resolvedString3 = StringResolver.resource(StringIds.cancelBrideNorDialogConfirm)
        val resolvedString4 = StringResolver.resource(StringIds.cancel)
        // No onNegative handler is passed; the room is closed only through
        // BrideNorCancelConfirmAction.
        viewEvents.showDialog(DialogDefinition(resolvedString, resolvedString2, resolvedString3, negativeButton = resolvedString4, onPositiveButtonClicked = BrideNorCancelConfirmAction(model)))
        return Unit
    }
}
