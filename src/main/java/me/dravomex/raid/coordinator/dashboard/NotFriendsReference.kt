/*
 * Zero-argument bound reference whose invoke casts the receiver to the host view model and
 * dispatches NotFriendsAction straight onto its event stream.
 */
package me.dravomex.raid.coordinator.dashboard

import functional.NullaryFunction
import kotlin.jvm.internal.FunctionReferenceImpl

internal class NotFriendsReference(receiver: Any) : FunctionReferenceImpl(
    0,
    receiver,
    RaidCoordinatorDashboardHostStateViewModel::class.java,
    "onNotFriendsButtonClicked",
    "onNotFriendsButtonClicked()V",
    0
), NullaryFunction<Unit> {

    override fun invoke() = (receiver as RaidCoordinatorDashboardHostStateViewModel).events.dispatchEvent(NotFriendsAction)
}
