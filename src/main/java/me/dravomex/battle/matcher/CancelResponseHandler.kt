/*
 * Builds the callback that handles a cancel-room response, pairing each outcome with an analytics
 * call and a view event. A successful response logs pt_pvp_battle_cancelled from the captured
 * cancel info and finishes the screen. A failed one is sorted by resultCode into a fail reason and
 * a matching rank-picker event.
 */
package me.dravomex.battle.matcher

import me.dravomex.battle.BattleAnalytics
import me.dravomex.network.model.BaseResultCodeResponse
import me.dravomex.network.model.success

internal fun CancelResponseHandler(
    viewModel: CreatePvpRoomViewModel,
    cancelInfoAtom: BattleAnalytics.CancelPvpRoomInfoAtom,
) = fun(it: BaseResultCodeResponse) {
    // success is checked before resultCode, so resultCode is never read when success is true.
    if (it.success) {
        // Every parameter comes from the cancel info captured when the handler was built, not from
        // the response.
        viewModel.analytics.tracker.logEventWithParams(
            "pt_pvp_battle_cancelled",
            "host_rank" to cancelInfoAtom.hostRank,
            "league" to cancelInfoAtom.league,
            "opponent_rank" to cancelInfoAtom.opponentRankInterval,
            "opponent_level" to cancelInfoAtom.opponentLevelInterval,
            "screen_duration" to cancelInfoAtom.duration
        )
        viewModel.eventsDispatcher.dispatchEvent(CancelSucceededFinish)
    } else {
        // Codes 1 to 4 each map to one fail reason and one event. For example, code 2 reports
        // RoomIsFull and dispatches CancelRoomIsFullRankPicker.
        when (it.resultCode) {
            1 -> {
                viewModel.analytics.reportCancelFailed(
                    cancelInfoAtom, BattleAnalytics.PvpRoomCancelFailReason.InvalidRoomId
                )
                viewModel.eventsDispatcher.dispatchEvent(CancelInvalidRoomIdRankPicker)
            }
            2 -> {
                viewModel.analytics.reportCancelFailed(
                    cancelInfoAtom, BattleAnalytics.PvpRoomCancelFailReason.RoomIsFull
                )
                viewModel.eventsDispatcher.dispatchEvent(CancelRoomIsFullRankPicker)
            }
            3 -> {
                viewModel.analytics.reportCancelFailed(
                    cancelInfoAtom, BattleAnalytics.PvpRoomCancelFailReason.UserNotInRoom
                )
                viewModel.eventsDispatcher.dispatchEvent(CancelUserNotInRoomRankPicker)
            }
            4 -> {
                viewModel.analytics.reportCancelFailed(
                    cancelInfoAtom, BattleAnalytics.PvpRoomCancelFailReason.AlreadyCancelledRoom
                )
                viewModel.eventsDispatcher.dispatchEvent(CancelAlreadyCancelledRankPicker)
            }
            else -> {
                // Any other code lands here. A non-empty message goes to CancelServerErrorMessage,
                // whose !! relies on this check, and a null or empty message falls back to the
                // generic picker.
                if (!it.message.isNullOrEmpty()) {
                    viewModel.analytics.reportCancelFailed(
                        cancelInfoAtom, BattleAnalytics.PvpRoomCancelFailReason.ServerErrorWithMessage
                    )
                    viewModel.eventsDispatcher.dispatchEvent(CancelServerErrorMessage(it))
                } else {
                    viewModel.analytics.reportCancelFailed(
                        cancelInfoAtom, BattleAnalytics.PvpRoomCancelFailReason.ServerError
                    )
                    viewModel.eventsDispatcher.dispatchEvent(CancelServerErrorRankPicker)
                }
            }
        }
    }
}
