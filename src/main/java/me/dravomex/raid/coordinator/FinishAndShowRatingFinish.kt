/*
 * Event body that closes the coordinator screen by calling finish on the view events it receives.
 */
package me.dravomex.raid.coordinator

object FinishAndShowRatingFinish : Function1<Any?, Unit> {
    override fun invoke(param1: Any?): Unit {
        val viewEvents = param1 as RaidCoordinatorViewModel.RaidCoordinatorViewEvents
        viewEvents.finish()
        return Unit
    }
}
