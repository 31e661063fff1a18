/*
 * Dismiss-button callback that dispatches GuestGoBackFinish so the view finishes the screen.
 */
package me.dravomex.raid.coordinator

class GuestGoBackFinishAction(private val model: RaidCoordinatorViewModel) : Function0<Unit> {
    override fun invoke(): Unit {
        model.events.dispatchEvent(GuestGoBackFinish)
        return Unit
    }
}
