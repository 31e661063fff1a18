/*
 * Shows the add-host confirmation dialog when invoked with the guest-state event sink, after
 * GuestWentToPokemonGoStateRef dispatches it. The title, message and both buttons are all looked
 * up from string resources, and the model is kept only so it can be handed on to the
 * positive-click handler.
 */
package me.dravomex.raid.coordinator.dashboard

import alert.support.DialogDefinition
import app.icons.StringIds
import app.observable.StringResolver

class AddHostStateDialog(private val model: RaidCoordinatorDashboardGuestStateViewModel) : (RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents) -> Unit {
    override fun invoke(events: RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents) {
        // A positive click runs AddHostStateFlowStarter, which sends the added_host status update.
        events.showDialog(
                DialogDefinition(
                        title = StringResolver.fromResource(StringIds.addHostDialogTitle),
                        message = StringResolver.fromResource(StringIds.addHostDialogMessage),
                        positiveButton = StringResolver.fromResource(StringIds.addHostDialogPositiveButton),
                        neutralButton = StringResolver.fromResource(StringIds.dialogNeutralButton),
                        onPositiveButtonClicked = AddHostStateFlowStarter(model)
                )
        )
    }
}
