/*
 * Moves the map to a new fix at zoom 10, hides loading and tracks how many seconds the fix took.
 */
package me.dravomex.clan.explore

class OnLocationUpdated(
    private val latitude: Double,
    private val longitude: Double,
    private val model: ExploreClansViewModel
) : (ExploreClansViewModel.Events) -> Unit {

    override fun invoke(events: ExploreClansViewModel.Events) {
        events.moveMapTo(latitude, longitude, DEFAULT_MAP_ZOOM_FACTOR)
        events.hideLoading()
        // The clock difference is divided by 1000 and truncated, so a start of 10_000 and a
        // current time of 13_700 give 3; with no start time the result is 0.
        val secondsSinceLastUpdate =
            model.lastLocationUpdateTime?.let { ((model.clock.getCurrentTime() - it) / 1000).toInt() } ?: 0
        model.locationTracker.trackLocationRetrieved(secondsSinceLastUpdate)
    }

    companion object {

        private const val DEFAULT_MAP_ZOOM_FACTOR = 10f
    }
}
