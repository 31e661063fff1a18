/*
 * Event body that asks the received view events to show the guest's leave-room dialog.
 */
package me.dravomex.raid.coordinator

object GuestGoBackShowLeaveSuccess : Function1<Any?, Unit> {
    override fun invoke(param1: Any?): Unit {
        val viewEvents = param1 as RaidCoordinatorViewModel.RaidCoordinatorViewEvents
        viewEvents.showGuestLeaveBrideNorDialog()
        return Unit
    }
}
