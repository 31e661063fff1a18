/*
 * Turns the 30-second timer tick into a tracked timeout and the timed-out message command; the
 * tick value is ignored.
 */
package me.dravomex.clan.explore

class LocationTimeoutHandler(private val model: ExploreClansViewModel) : (Long) -> Unit {

    override fun invoke(it: Long) {
        model.locationTracker.trackLocationRetrieveTimeout()
        model.events.dispatchEvent(OnLocationTimedOut)
    }
}
