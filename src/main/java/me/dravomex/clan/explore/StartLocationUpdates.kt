/*
 * Sent by the location button; it asks the screen to request location permission.
 */
package me.dravomex.clan.explore

object StartLocationUpdates : (ExploreClansViewModel.Events) -> Unit {

    override fun invoke(events: ExploreClansViewModel.Events) {
        events.requestLocationPermission()
    }
}
