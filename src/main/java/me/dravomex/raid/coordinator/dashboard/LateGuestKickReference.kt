/*
 * Adapts the view model's onKickButtonClicked into a one-argument function object bound to a
 * receiver, using Kotlin's FunctionReferenceImpl metadata; invoking it logs the clicked member and
 * dispatches a kick event.
 */
package me.dravomex.raid.coordinator.dashboard

import app.functional.UnaryFunction
import app.ui.BrideNorMemberLabels
import kotlin.jvm.internal.FunctionReferenceImpl
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.raid.coordinator.dashboard.KickButtonClickedEvent as KickButtonClickedAction

/**
 * Arity 1 must agree with the single BrideNorMemberItem argument in the signature string.
 */
internal class LateGuestKickReference(
    receiver: Any
) : FunctionReferenceImpl(
    1,
    receiver,
    RaidCoordinatorDashboardHostStateViewModel::class.java,
    "onKickButtonClicked",
    "onKickButtonClicked(Lme/dravomex/network/model/BrideNorMemberItem;)V",
    0
), UnaryFunction<BrideNorMemberItem, Any?> {
    /**
     * The receiver must be the host view model or the cast throws ClassCastException; the log
     * entry is written before the event is dispatched.
     */
    override fun invoke(
        item: BrideNorMemberItem
    ) = (receiver as  RaidCoordinatorDashboardHostStateViewModel)
        .run {
            logger.error(tag, BrideNorMemberLabels.appendMember("Kick Button Clicked: ", item))
            events.dispatchEvent(KickButtonClickedAction(item))
        }
}
