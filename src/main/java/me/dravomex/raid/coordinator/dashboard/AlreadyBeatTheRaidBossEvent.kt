/*
 * Shows a dialog with a title, a message and two button labels. Its positive button calls
 * completeTheRaidAndRate on the view model, and no handler is passed for the negative button.
 */
package me.dravomex.raid.coordinator.dashboard

import alert.support.DialogDefinition
import app.icons.StringIds
import app.observable.StringResolver

class AlreadyBeatTheRaidBossEvent(private val viewModel: RaidCoordinatorDashboardGuestStateViewModel) :
    (RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents) -> Unit {
    override fun invoke(events: RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents) {
        // The four strings are passed by position, so their order decides where each one appears.
        events.showDialog(
            DialogDefinition(
                StringResolver.resource(StringIds.alreadyBeatRaidBossTitle),
                StringResolver.resource(StringIds.alreadyBeatRaidBossMessage),
                StringResolver.resource(StringIds.alreadyBeatRaidBossPositiveButton),
                StringResolver.resource(StringIds.alreadyBeatRaidBossNegativeButton),
                onPositiveButtonClicked = viewModel::completeTheRaidAndRate
            )
        )
    }

}
