/*
 * Callback forwarding to the model's return method; it behaves exactly like
 * RaidInProgressReturnRefB.
 */
package me.dravomex.raid.coordinator.dashboard

class RaidInProgressReturnRefA(private val model: RaidCoordinatorDashboardGuestStateViewModel) : () -> Unit {
    override fun invoke() {
        model.returnToPokemonGo()
    }
}
