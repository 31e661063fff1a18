/*
 * Handles the server's reply to a leave-battle request by recording analytics and dispatching a
 * matching event on the view model. Success is checked first, so a successful response takes that
 * branch whatever its result code. Otherwise, result code 1 is handled as already cancelled, 2 as
 * already started, and any other code as a server failure that carries the code. Every failure
 * branch sets isCleared to false before it tracks and dispatches.
 */
package me.dravomex.showdown.battle

import app.pvp.analytics.BattleEventTracker
import battle.BattleState
import me.dravomex.network.model.BaseResultCodeResponse

internal class LeaveBattleResponseHandler(
    private val viewModel: PvpShowdownBattleViewModel,
    private val currentBattleState: BattleState
) : Function1<BaseResultCodeResponse, Unit> {
    override fun invoke(response: BaseResultCodeResponse) {
        when {
            response.success -> {
                // The tracker gets the battle state captured when this handler was built, not the
                // state at the moment the reply arrives.
                viewModel.analyticsTracker.trackGameLeft(viewModel.league, viewModel.source, currentBattleState)
                viewModel.events.dispatchEvent(LeaveSuccessEvent)
            }
            response.resultCode == 1 -> {
                viewModel.isCleared = false
                viewModel.analyticsTracker.trackCancelFailureFromReason(
                    viewModel.league,
                    viewModel.source,
                    BattleEventTracker.CancelFailure.AlreadyCancelledFailure
                )
                viewModel.events.dispatchEvent(LeaveAlreadyCancelledEvent)
            }
            response.resultCode == 2 -> {
                viewModel.isCleared = false
                viewModel.analyticsTracker.trackCancelFailureFromReason(
                    viewModel.league,
                    viewModel.source,
                    BattleEventTracker.CancelFailure.AlreadyStartedFailure
                )

                viewModel.events.dispatchEvent(LeaveAlreadyStartedEvent(viewModel))
            }
            else -> {
                viewModel.isCleared = false
                viewModel.analyticsTracker.trackCancelFailureFromReason(
                    viewModel.league,
                    viewModel.source,
                    BattleEventTracker.CancelFailure.ServerCancelFailure(response.resultCode)
                )

                // The whole response goes into the event, so its receiver can use the failing
                // result code.
                viewModel.events.dispatchEvent(LeaveServerFailureEvent(response))
            }
        }
    }
}
