/*
 * Dismiss-button callback that dispatches HostGoBackFinish so the screen finishes.
 */
package me.dravomex.raid.coordinator

class HostGoBackFinishAction(private val model: RaidCoordinatorViewModel) : Function0<Unit> {
    override fun invoke(): Unit {
        model.events.dispatchEvent(HostGoBackFinish)
        return Unit
    }
}
