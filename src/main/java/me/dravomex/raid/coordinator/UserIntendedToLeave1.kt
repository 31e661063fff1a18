/*
 * Stateless action that asks the given view events to show the host's leave dialog.
 */
package me.dravomex.raid.coordinator

object UserIntendedToLeave1 : (RaidCoordinatorViewModel.RaidCoordinatorViewEvents) -> Unit {
    override operator fun invoke(viewEvents: RaidCoordinatorViewModel.RaidCoordinatorViewEvents) {
        viewEvents.showHostLeaveBrideNorDialog()
    }
}
