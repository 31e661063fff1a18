/*
 * Shows a dialog whose positive and neutral buttons both call notifyAndDecideLaunchingPokemonGo on
 * the view model. The neutral button first stores isGuestReturnToPokeRaidReminderOptedOut.
 * AddingHostOnboardingDialogEvent checks that flag and then skips this dialog.
 */
package me.dravomex.raid.coordinator.dashboard

import alert.support.DialogDefinition
import app.icons.StringIds
import app.observable.StringResolver
import app.ui.style.toPrimaryColor
import me.dravomex.extensions.format

class ReturnToPokeRaidReminderDialog(private val viewModel: RaidCoordinatorDashboardGuestStateViewModel) :
    (RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents) -> Unit {
    override fun invoke(events: RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents) {
        // The title formats returnToPokeRaidTitle with the resource resolved from
        // StringIds.toPrimaryColor(). The message and button labels are plain resources.
        events.showDialog(
            DialogDefinition(
                title = StringIds.returnToPokeRaidTitle.format(StringResolver.resource(StringIds.toPrimaryColor())),
                message = StringResolver.resource(StringIds.returnToPokeRaidMessage),
                positiveButton = StringResolver.resource(StringIds.returnToPokeRaidPositiveButton),
                neutralButton = StringResolver.resource(StringIds.notNowButton),
                onPositiveButtonClicked = {
                    viewModel.notifyAndDecideLaunchingPokemonGo()
                },
                onNeutralButtonClicked = {
                    viewModel.raidCoordinatorStorage.isGuestReturnToPokeRaidReminderOptedOut = true
                    viewModel.notifyAndDecideLaunchingPokemonGo()
                }
            )
        )
    }

}
