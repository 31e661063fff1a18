/*
 * Presents the view model's fetchAndShowRatingScreen as a zero-argument function reference;
 * invoking it casts the bound receiver back to the view model and calls that method directly.
 */
package me.dravomex.raid.coordinator.dashboard

import kotlin.jvm.internal.FunctionReferenceImpl

class RaidExpiredFetchRatingReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        RaidCoordinatorDashboardHostStateViewModel::class.java,
        "fetchAndShowRatingScreen",
        "fetchAndShowRatingScreen()V",
        0
    ), () -> Any? {
    override fun invoke() {
        (receiver as RaidCoordinatorDashboardHostStateViewModel).fetchAndShowRatingScreen()
    }
}
