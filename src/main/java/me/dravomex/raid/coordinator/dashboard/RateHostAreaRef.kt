/*
 * Callback that delegates entirely to the model's fetchAndShowRatingScreen method.
 */
package me.dravomex.raid.coordinator.dashboard

class RateHostAreaRef(private val model: RaidCoordinatorDashboardGuestStateViewModel) : () -> Unit {
    override fun invoke() {
        model.fetchAndShowRatingScreen()
    }
}
