/*
 * Stateless action that asks the given view events to show the guest's leave dialog.
 */
package me.dravomex.raid.coordinator

object UserIntendedToLeave2 : (RaidCoordinatorViewModel.RaidCoordinatorViewEvents) -> Unit {
    override operator fun invoke(viewEvents: RaidCoordinatorViewModel.RaidCoordinatorViewEvents) {
        viewEvents.showGuestLeaveBrideNorDialog()
    }
}
