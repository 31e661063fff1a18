/*
 * Stateless action that asks the given view events to open the raid info.
 */
package me.dravomex.raid.coordinator

object RaidInfoActionClicked : (RaidCoordinatorViewModel.RaidCoordinatorViewEvents) -> Unit {
    override operator fun invoke(viewEvents: RaidCoordinatorViewModel.RaidCoordinatorViewEvents) {
        viewEvents.openRaidInfo()
    }
}
