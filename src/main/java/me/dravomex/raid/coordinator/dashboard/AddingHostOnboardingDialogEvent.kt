package me.dravomex.raid.coordinator.dashboard

import alert.support.DialogDefinition
import app.icons.StringIds
import app.observable.StringResolver

class AddingHostOnboardingDialogEvent(private val viewModel: RaidCoordinatorDashboardGuestStateViewModel) :
    (RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents) -> Unit {
    override fun invoke(events: RaidCoordinatorDashboardGuestStateViewModel.GuestStateEvents) {
        // Both buttons continue the same way. They go straight to
        // notifyAndDecideLaunchingPokemonGo once the come-back reminder is opted out, otherwise
        // through ReturnToPokeRaidReminderDialog. Only "not now" also stores the onboarding
        // opt-out.
        events.showDialog(
            DialogDefinition(
                StringResolver.resource(StringIds.addingHostTitle),
                StringResolver.resource(StringIds.addingHostMessage),
                StringResolver.resource(StringIds.addingHostPositiveButton),
                neutralButtonText = StringResolver.resource(StringIds.notNowButton),
                onPositiveClicked = {
                    if (viewModel.raidCoordinatorStorage.isComeBackReminderOptedOut()) {
                        viewModel.notifyAndDecideLaunchingPokemonGo()
                    } else {
                        // Both buttons of that dialog end in notifyAndDecideLaunchingPokemonGo, so
                        // this branch still reaches it, one dialog later.
                        viewModel.eventsDispatcher.dispatchEvent(ReturnToPokeRaidReminderDialog(viewModel))
                    }
                },
                onNeutralClicked = {
                    viewModel.raidCoordinatorStorage.addingHostOnboardingOptedOut = true

                    if (viewModel.raidCoordinatorStorage.isComeBackReminderOptedOut()) {
                        viewModel.notifyAndDecideLaunchingPokemonGo()
                    } else {
                        viewModel.eventsDispatcher.dispatchEvent(ReturnToPokeRaidReminderDialog(viewModel))
                    }
                }
            )
        )
    }
}
