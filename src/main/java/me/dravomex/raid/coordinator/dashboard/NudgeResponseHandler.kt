/*
 * Turns the server's reply to a nudge into one analytics call and one dashboard event. A
 * successful reply logs the nudge and emits NudgeSucceeded, while a failed one is classified by
 * its result code, logged as a failure with a matching reason, and emitted as an event whose
 * invoke later shows a message through the event sink. Every branch takes boss id and level from
 * the view model and member level and verified flag from the profile item, and records analytics
 * before dispatching.
 */
package me.dravomex.raid.coordinator.dashboard

import app.functional.UnaryFunction
import members.isVerifiedItem
import me.dravomex.network.model.NudgeResponse
import me.dravomex.network.model.BrideNorMemberItem
import me.dravomex.raid.RaidAnalytics

/**
 * Holds the view model for its analytics, boss details and event stream, plus the member who was
 * nudged, so one handler instance serves one nudge request.
 */
internal class NudgeResponseHandler(
    private val viewModel: RaidCoordinatorDashboardHostStateViewModel,
    private val profileItem: BrideNorMemberItem
) : UnaryFunction<NudgeResponse, Unit> {

    override fun invoke(nudgeResponse: NudgeResponse) {
        // Success is checked first, so the result code is ignored whenever success is true.
        if (nudgeResponse.success) {
            viewModel.raidAnalytics.onBrideNorGuestNudged(
                raidBossId = viewModel.raidBossId,
                raidBossLevel = viewModel.raidBossLevel,
                level = profileItem.level,
                isVerified = profileItem.isVerifiedItem,
                source = RaidAnalytics.RaidCoordinatorNudgeSource.RaidCoordinatorDashboard
            )
            viewModel.events.dispatchEvent(NudgeSucceeded(profileItem))
        } else {
            // Codes 1 to 5 each map to a fixed failure reason and event; any other code, for
            // example 0 or 7, falls through to the server-error branch.
            when (nudgeResponse.resultCode) {
                1 -> {
                    viewModel.raidAnalytics.onBrideNorGuestNudgeFailed(
                        reason = RaidAnalytics.RaidCoordinatorNudgeFailureReason.InvalidParameters,
                        raidBossId = viewModel.raidBossId,
                        raidBossLevel = viewModel.raidBossLevel,
                        level = profileItem.level,
                        isVerified = profileItem.isVerifiedItem,
                        source = RaidAnalytics.RaidCoordinatorNudgeSource.RaidCoordinatorDashboard
                    )
                    viewModel.events.dispatchEvent(NudgeInvalidParameters)
                }
                2 -> {
                    viewModel.raidAnalytics.onBrideNorGuestNudgeFailed(
                        reason = RaidAnalytics.RaidCoordinatorNudgeFailureReason.NotValidUser,
                        raidBossId = viewModel.raidBossId,
                        raidBossLevel = viewModel.raidBossLevel,
                        level = profileItem.level,
                        isVerified = profileItem.isVerifiedItem,
                        source = RaidAnalytics.RaidCoordinatorNudgeSource.RaidCoordinatorDashboard
                    )
                    viewModel.events.dispatchEvent(NudgeNotValidUser)

                }
                3 -> {
                    viewModel.raidAnalytics.onBrideNorGuestNudgeFailed(
                        reason = RaidAnalytics.RaidCoordinatorNudgeFailureReason.RoomUnavailable,
                        raidBossId = viewModel.raidBossId,
                        raidBossLevel = viewModel.raidBossLevel,
                        level = profileItem.level,
                        isVerified = profileItem.isVerifiedItem,
                        source = RaidAnalytics.RaidCoordinatorNudgeSource.RaidCoordinatorDashboard
                    )
                    viewModel.events.dispatchEvent(NudgeRoomUnavailable)
                }
                // Apart from success, only this branch passes the profile item into its event,
                // because the already-nudged message names the member.
                4 -> {
                    viewModel.raidAnalytics.onBrideNorGuestNudgeFailed(
                        reason = RaidAnalytics.RaidCoordinatorNudgeFailureReason.AlreadyNudged,
                        raidBossId = viewModel.raidBossId,
                        raidBossLevel = viewModel.raidBossLevel,
                        level = profileItem.level,
                        isVerified = profileItem.isVerifiedItem,
                        source = RaidAnalytics.RaidCoordinatorNudgeSource.RaidCoordinatorDashboard
                    )
                    viewModel.events.dispatchEvent(NudgeAlreadyNudged(profileItem))
                }
                // Code 5 and the empty-message server error both end up showing the same
                // nudgeFailedMessage text; they differ only in the analytics reason recorded.
                5 -> {
                    viewModel.raidAnalytics.onBrideNorGuestNudgeFailed(
                        reason = RaidAnalytics.RaidCoordinatorNudgeFailureReason.GenericError,
                        raidBossId = viewModel.raidBossId,
                        raidBossLevel = viewModel.raidBossLevel,
                        level = profileItem.level,
                        isVerified = profileItem.isVerifiedItem,
                        source = RaidAnalytics.RaidCoordinatorNudgeSource.RaidCoordinatorDashboard
                    )
                    viewModel.events.dispatchEvent(NudgeGenericError)
                }
                else -> {

                    // Unknown codes are split by the reply's message: null or empty gives
                    // ServerError with the generic text, while a message such as "Room closed"
                    // gives ServerErrorWithMessage, which shows that text verbatim.
                    if (nudgeResponse.message.isNullOrEmpty()) {
                        viewModel.raidAnalytics.onBrideNorGuestNudgeFailed(
                            reason = RaidAnalytics.RaidCoordinatorNudgeFailureReason.ServerError,
                            raidBossId = viewModel.raidBossId,
                            raidBossLevel = viewModel.raidBossLevel,
                            level = profileItem.level,
                            isVerified = profileItem.isVerifiedItem,
                            source = RaidAnalytics.RaidCoordinatorNudgeSource.RaidCoordinatorDashboard
                        )
                        viewModel.events.dispatchEvent(NudgeServerError)
                    } else {
                        viewModel.raidAnalytics.onBrideNorGuestNudgeFailed(
                            reason = RaidAnalytics.RaidCoordinatorNudgeFailureReason.ServerErrorWithMessage,
                            raidBossId = viewModel.raidBossId,
                            raidBossLevel = viewModel.raidBossLevel,
                            level = profileItem.level,
                            isVerified = profileItem.isVerifiedItem,
                            source = RaidAnalytics.RaidCoordinatorNudgeSource.RaidCoordinatorDashboard
                        )
                        // The whole response is handed to the event, which reads its message only
                        // when the event is later invoked.
                        viewModel.events.dispatchEvent(NudgeServerErrorWithMessage(nudgeResponse))
                    }
                }
            }
        }
    }
}
