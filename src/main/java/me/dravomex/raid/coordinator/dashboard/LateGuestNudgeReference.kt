/*
 * Wraps the dashboard view model as a one-argument callback that takes a guest item. Invoking it
 * logs the item at error level under the view model's tag. It then dispatches a
 * NudgeButtonClickedEvent that holds both the item and the view model.
 */
package me.dravomex.raid.coordinator.dashboard

import me.dravomex.raid.active.BoundReference as FunctionReferenceImpl
import me.dravomex.network.model.BrideNorMemberItem

/**
 * Arity 1 matches the single BrideNorMemberItem parameter, and the descriptor string must name
 * that same parameter type.
 */
class LateGuestNudgeReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        RaidCoordinatorDashboardHostStateViewModel::class.java,
        "onNudgeButtonClicked",
        "onNudgeButtonClicked(Lme/dravomex/network/model/BrideNorMemberItem;)V",
        0
    ), (BrideNorMemberItem) -> Unit {
    override fun invoke(p1: BrideNorMemberItem) {
        // The cast throws unless the bound receiver is the dashboard view model.
        val receiver = receiver as RaidCoordinatorDashboardHostStateViewModel
        receiver.logger.error(receiver.tag, "Nudge Button Clicked: $p1")
        receiver.eventDispatcher.dispatchEvent(NudgeButtonClickedEvent(p1, receiver))
    }
}
