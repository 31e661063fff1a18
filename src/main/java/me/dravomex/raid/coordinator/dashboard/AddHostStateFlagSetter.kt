/*
 * Callback given to the AddHostStateFlowStarter chain; it passes true to addedHostFlag.
 */
package me.dravomex.raid.coordinator.dashboard

class AddHostStateFlagSetter(private val model: RaidCoordinatorDashboardGuestStateViewModel) : () -> Unit {
    override fun invoke() {
        model.addedHostFlag.f(true)
    }
}
