package me.dravomex.battle.matcher

import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.battle.BattleAnalytics
import me.dravomex.network.model.JoinPvpRoomResponse

/**
 * The join answer: on success the battle opens with the room's host (the user the answer names);
 * otherwise the failure is reported and the server's message shown, or the generic error when it
 * sent none.
 */
class OnJoinBattleButtonClicked7(
    private val viewModel: PvpMatcherRoomPreviewViewModel,
    private val info: BattleAnalytics.JoinPvpRoomInfoAtom,
) : (JoinPvpRoomResponse) -> Unit {
    override fun invoke(response: JoinPvpRoomResponse) {
        val host = response.user
        if (response.isSuccess && host != null) {
            viewModel.eventsDispatcher.dispatchEvent {
                openBattleWithUser(host.userId, host.username ?: "", response.roomId ?: viewModel.roomId)
            }
        } else if (response.message != null) {
            viewModel.analytics.reportJoinFailed(info, BattleAnalytics.JoinPvpRoomFailureReason.ServerErrorWithMessage)
            viewModel.eventsDispatcher.dispatchEvent { showMessage(StringResolver.raw(response.message)) }
        } else {
            viewModel.analytics.reportJoinFailed(info, BattleAnalytics.JoinPvpRoomFailureReason.ServerError)
            viewModel.eventsDispatcher.dispatchEvent { showMessage(StringResolver.resource(StringIds.genericErrorMessage)) }
        }
    }
}
