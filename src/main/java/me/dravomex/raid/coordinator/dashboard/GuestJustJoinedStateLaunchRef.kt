/*
 * Chooses the first step after a guest joins, using two opt-out flags in raidCoordinatorStorage.
 */
package me.dravomex.raid.coordinator.dashboard

class GuestJustJoinedStateLaunchRef(private val model: RaidCoordinatorDashboardGuestStateViewModel) : () -> Unit {
    override fun invoke() {
        // The onboarding dialog comes first, then the reminder dialog; when both are opted out,
        // the model decides about launching.
        if (!model.raidCoordinatorStorage.isGuestAddingHostOnboardingDialogOptedOut) {
            model.events.dispatchEvent(AddingHostOnboardingDialogEvent(model))
        } else if (!model.raidCoordinatorStorage.isGuestReturnToPokeRaidReminderOptedOut) {
            model.events.dispatchEvent(ReturnToPokeRaidReminderDialog(model))
        } else {
            model.notifyAndDecideLaunchingPokemonGo()
        }
    }
}
