/*
 * Runs after the location timer is disposed and clears the in-progress flag.
 */
package me.dravomex.clan.explore

class LocationSearchCancelled(private val model: ExploreClansViewModel) : () -> Unit {

    override fun invoke() {
        model.locationInProgress.value = false
    }
}
