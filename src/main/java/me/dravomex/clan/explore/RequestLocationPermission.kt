/*
 * View command that asks the screen to request location permission.
 */
package me.dravomex.clan.explore

object RequestLocationPermission : (ExploreClansViewModel.Events) -> Unit {

    override fun invoke(events: ExploreClansViewModel.Events) {
        events.requestLocationPermission()
    }
}
