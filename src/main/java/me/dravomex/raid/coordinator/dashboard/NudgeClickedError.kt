/*
 * Failure path of the nudge request. It logs the throwable, reports a failed nudge to analytics,
 * records the exception in Crashlytics and then shows the nudge error message to the host.
 */
package me.dravomex.raid.coordinator.dashboard

import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.raid.RaidAnalytics
import raidutils.isVerifiedItem

internal class NudgeClickedError(
    private val model: RaidCoordinatorDashboardHostStateViewModel,
    private val profileItem: BrideNorMemberItem,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.logger.debug(model.tag, "Nudge failed", error)
        // Every throwable is reported with the NetworkError reason, whatever its real type. The
        // trainer level comes from the member's score.
        model.raidAnalytics.onBrideNorGuestNudgeFailed(
            failureReason = RaidAnalytics.RaidCoordinatorNudgeFailureReason.NetworkError,
            pokemonId = model.raidBossId,
            raidLevel = model.raidBossLevel,
            trainerLevel = profileItem.score,
            isVerified = profileItem.isVerifiedItem,
            source = RaidAnalytics.RaidCoordinatorNudgeSource.RaidCoordinatorDashboard,
        )
        model.firebaseCrashlytics.recordException(error)
        // NudgeClickedEvent shows nudgeErrorMessage through the host listener.
        model.events.dispatchEvent(event = NudgeClickedEvent)
    }
}
