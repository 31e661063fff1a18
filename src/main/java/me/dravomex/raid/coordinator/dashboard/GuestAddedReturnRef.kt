/*
 * No-argument callback that forwards straight to the shared model's return method.
 */
package me.dravomex.raid.coordinator.dashboard

class GuestAddedReturnRef(private val model: RaidCoordinatorDashboardGuestStateViewModel) : () -> Unit {
    override fun invoke() {
        model.returnToPokemonGo()
    }
}
