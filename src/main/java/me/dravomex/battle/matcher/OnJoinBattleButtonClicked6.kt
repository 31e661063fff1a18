package me.dravomex.battle.matcher

import app.icons.StringIds
import app.observable.StringResolver
import me.dravomex.battle.BattleAnalytics

/**
 * The join request failed: the error is recorded and reported, and the generic error shown.
 */
class OnJoinBattleButtonClicked6(
    private val viewModel: PvpMatcherRoomPreviewViewModel,
    private val info: BattleAnalytics.JoinPvpRoomInfoAtom,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.crashlytics.recordError(error)
        viewModel.analytics.reportJoinFailed(info, BattleAnalytics.JoinPvpRoomFailureReason.ServerError)
        viewModel.eventsDispatcher.dispatchEvent { showMessage(StringResolver.resource(StringIds.genericErrorMessage)) }
    }
}
