/*
 * Event body dispatched when the guest dismisses the go-back dialog; it finishes the screen.
 */
package me.dravomex.raid.coordinator

object GuestGoBackFinish : Function1<Any?, Unit> {
    override fun invoke(param1: Any?): Unit {
        val viewEvents = param1 as RaidCoordinatorViewModel.RaidCoordinatorViewEvents
        viewEvents.finish()
        return Unit
    }
}
