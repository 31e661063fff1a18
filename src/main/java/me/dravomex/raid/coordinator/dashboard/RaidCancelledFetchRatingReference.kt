/*
 * Exposes the view model's fetchAndShowRatingScreen as a zero-argument function; invoke casts the
 * stored receiver and calls that method, so a receiver of another type throws ClassCastException.
 */
package me.dravomex.raid.coordinator.dashboard

import kotlin.jvm.internal.FunctionReferenceImpl

class RaidCancelledFetchRatingReference(receiver: Any?) :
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
