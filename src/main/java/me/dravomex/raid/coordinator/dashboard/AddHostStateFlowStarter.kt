package me.dravomex.raid.coordinator.dashboard

import com.badoo.reaktive.single.d
import w0.a

/**
 * Runs only from AddHostStateDialog's positive button; sends the status for model.raidId.
 */
class AddHostStateFlowStarter(private val model: RaidCoordinatorDashboardGuestStateViewModel) : () -> Unit {
    override fun invoke() {
        // Reports the "added_host" status, then raises the added-host flag once the request is done
        model.raidManager.updateGuestStatus(model.raidId, "added_host")
            .a()
            .a(AddHostStateResultHandler(model))
            .d(AddHostStateFlagSetter(model))
            .a(false, null, AddHostStateFailureLogger, AddHostStateSuccessLogger)
    }
}
