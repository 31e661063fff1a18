package me.dravomex.raid.coordinator.dashboard

class GuestJustJoinedStateLaunchRef(private val model: RaidCoordinatorDashboardGuestStateViewModel) : () -> Unit {
    override fun invoke() {
        // Order matters: onboarding wins over the reminder, and notifyAndDecideLaunchingPokemonGo
        // runs only when both are opted out.
        if (!model.raidCoordinatorStorage.addingHostOnboardingOptedOut) {
            model.eventsDispatcher.dispatchEvent(DisplayAddingHostOnboardingDialog(model))
        } else if (!model.raidCoordinatorStorage.isComeBackReminderOptedOut()) {
            model.eventsDispatcher.dispatchEvent(DisplayReturnToPokeRaidReminderDialog(model))
        } else {
            model.notifyAndDecideLaunchingPokemonGo()
        }
    }
}
