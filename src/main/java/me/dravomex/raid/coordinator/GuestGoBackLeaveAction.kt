/*
 * Confirm-button callback that dispatches GuestGoBackShowLeaveSuccess, which opens the guest leave
 * dialog.
 */
package me.dravomex.raid.coordinator

class GuestGoBackLeaveAction(private val model: RaidCoordinatorViewModel) : Function0<Unit> {
    override fun invoke(): Unit {
        model.events.dispatchEvent(GuestGoBackShowLeaveSuccess)
        return Unit
    }
}
