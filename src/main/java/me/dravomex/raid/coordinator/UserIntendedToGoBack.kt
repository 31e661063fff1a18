/*
 * Stateless action that calls finish on the given view events and does nothing else.
 */
package me.dravomex.raid.coordinator

object UserIntendedToGoBack : (RaidCoordinatorViewModel.RaidCoordinatorViewEvents) -> Unit {
    override operator fun invoke(viewEvents: RaidCoordinatorViewModel.RaidCoordinatorViewEvents) {
        viewEvents.finish()
    }
}
