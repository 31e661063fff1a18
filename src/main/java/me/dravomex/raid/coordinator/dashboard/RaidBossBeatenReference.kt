/*
 * Binds the view model's boss-beaten click handler as a zero-argument function reference; invoke
 * casts the stored receiver and calls that handler directly.
 */
package me.dravomex.raid.coordinator.dashboard

import kotlin.jvm.internal.FunctionReferenceImpl

class RaidBossBeatenReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        RaidCoordinatorDashboardHostStateViewModel::class.java,
        "onRaidBossBeatenButtonClicked",
        "onRaidBossBeatenButtonClicked()V",
        0
    ), () -> Any? {
    override fun invoke() {
        (receiver as RaidCoordinatorDashboardHostStateViewModel).onRaidBossBeatenButtonClicked()
    }
}
