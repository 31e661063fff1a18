/*
 * Shows a guest a dialog through the given events object, and both buttons lead on the same way.
 * If storage already holds the return-reminder opt-out, they call
 * notifyAndDecideLaunchingPokemonGo on the view model. Otherwise they dispatch a
 * ReturnToPokeRaidReminderDialog. The neutral button also saves this dialog's own opt-out flag
 * first.
 */
package me.dravomex.raid.coordinator.dashboard

import alert.support.DialogDefinition
import app.icons.StringIds
import app.observable.StringResolver

class AddingHostOnboardingDialogEvent(private val viewModel: RaidCoordinatorDashboardGuestStateViewModel) :
    (RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents) -> Unit {
    override fun invoke(events: RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents) {
        // Only the neutral button writes isGuestAddingHostOnboardingDialogOptedOut. The positive
        // button leaves it as it was.
        events.showDialog(
            DialogDefinition(
                StringResolver.resource(StringIds.addingHostTitle),
                StringResolver.resource(StringIds.addingHostMessage),
                StringResolver.resource(StringIds.addingHostPositiveButton),
                neutralButton = StringResolver.resource(StringIds.notNowButton),
                onPositiveButtonClicked = {
                    if (viewModel.raidCoordinatorStorage.isGuestReturnToPokeRaidReminderOptedOut) {
                        viewModel.notifyAndDecideLaunchingPokemonGo()
                    } else {
                        viewModel.events.dispatchEvent(ReturnToPokeRaidReminderDialog(viewModel))
                    }
                },
                onNeutralButtonClicked = {
                    viewModel.raidCoordinatorStorage.isGuestAddingHostOnboardingDialogOptedOut = true

                    if (viewModel.raidCoordinatorStorage.isGuestReturnToPokeRaidReminderOptedOut) {
                        // This check reads the reminder flag, not the onboarding flag set just
                        // above.
                        viewModel.notifyAndDecideLaunchingPokemonGo()
                    } else {
                        viewModel.events.dispatchEvent(ReturnToPokeRaidReminderDialog(viewModel))
                    }
                }
            )
        )
    }
}
