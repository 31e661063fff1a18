/*
 * Forwards the event to the view's showPokemonGoLaunchUnavailable message and does nothing else.
 */
package me.dravomex.raid.coordinator

import me.dravomex.raid.coordinator.RaidCoordinatorViewModel.RaidCoordinatorViewEvents

object LaunchPokemonGoButtonClickedEmptyStateAction : Function1<RaidCoordinatorViewEvents, Unit> {
  override fun invoke(events: RaidCoordinatorViewEvents, ) = events.showPokemonGoLaunchUnavailable()
}
