/*
 * Callback forwarding to the model's return method; it behaves exactly like
 * RaidInProgressReturnRefA.
 */
package me.dravomex.raid.coordinator.dashboard

class RaidInProgressReturnRefB(private val model: RaidCoordinatorDashboardGuestStateViewModel) : () -> Unit {
    override fun invoke() {
        model.returnToPokemonGo()
    }
}
