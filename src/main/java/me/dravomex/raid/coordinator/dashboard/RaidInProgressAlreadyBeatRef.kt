/*
 * Callback that dispatches an AlreadyBeatTheRaidBossEvent, built with this same view model,
 * through model.events.
 */
package me.dravomex.raid.coordinator.dashboard

class RaidInProgressAlreadyBeatRef(private val model: RaidCoordinatorDashboardGuestStateViewModel) : () -> Unit {
    override fun invoke() {
        model.events.dispatchEvent(AlreadyBeatTheRaidBossEvent(model))
    }
}
