/*
 * Confirm-button callback of the host go-back dialog; it dispatches the event that opens the
 * close-room confirmation.
 */
package me.dravomex.raid.coordinator

class HostGoBackClarificationAction(private val model: RaidCoordinatorViewModel) : Function0<Unit> {
    override fun invoke(): Unit {
        model.events.dispatchEvent(HostGoBackShowBrideNorCancelDialog(model))
        return Unit
    }
}
