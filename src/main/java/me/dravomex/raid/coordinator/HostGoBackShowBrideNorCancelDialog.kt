/*
 * Event body that uses its view events only for the type check, then dispatches a further event
 * that shows the close-room confirmation dialog.
 */
package me.dravomex.raid.coordinator

class HostGoBackShowBrideNorCancelDialog(private val model: RaidCoordinatorViewModel) : Function1<Any?, Unit> {
    override fun invoke(param1: Any?): Unit {
        param1 as RaidCoordinatorViewModel.RaidCoordinatorViewEvents
        model.events.dispatchEvent(BrideNorCancelConfirmationDialog(model))
        return Unit
    }
}
