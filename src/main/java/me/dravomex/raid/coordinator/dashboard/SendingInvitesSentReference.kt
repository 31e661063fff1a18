/*
 * Exposes the view model's invites-sent click handler as a zero-argument function; invoke casts
 * the bound receiver to the dashboard view model and calls that handler.
 */
package me.dravomex.raid.coordinator.dashboard

import kotlin.jvm.internal.FunctionReferenceImpl

class SendingInvitesSentReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        RaidCoordinatorDashboardHostStateViewModel::class.java,
        "onRaidInvitesSentButtonClicked",
        "onRaidInvitesSentButtonClicked()V",
        0
    ), () -> Any? {
    override fun invoke() {
        (receiver as RaidCoordinatorDashboardHostStateViewModel).onRaidInvitesSentButtonClicked()
    }
}
