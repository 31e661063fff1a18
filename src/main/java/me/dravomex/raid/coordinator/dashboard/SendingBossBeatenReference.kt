/*
 * Binds the view model's boss-beaten handler as a zero-argument function reference; invoking it
 * casts the stored receiver and calls onRaidBossBeatenButtonClicked directly.
 */
package me.dravomex.raid.coordinator.dashboard

import kotlin.jvm.internal.FunctionReferenceImpl

class SendingBossBeatenReference(receiver: Any?) :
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
