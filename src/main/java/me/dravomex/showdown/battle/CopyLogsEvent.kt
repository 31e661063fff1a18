/*
 * Event that shows the view model's log buffer under a copy-logs label through the receiver.
 */
package me.dravomex.showdown.battle

import app.core2.AppState
import app.observable.StringResolver
import app.icons.StringIds

internal class CopyLogsEvent(
    private val viewModel: PvpShowdownBattleViewModel
) : Function1<PvpShowdownBattleViewModel.BattleEventReceiver, Unit> {
    override fun invoke(receiver: PvpShowdownBattleViewModel.BattleEventReceiver) = receiver.run {
        showMoveMessage(StringResolver.resource(StringIds.copyLogsLabel), viewModel.logBuffer)
        // The logs-copied notice goes to the battle log only while AppState reports a first
        // launch.
        if (AppState.isFirstLaunch) {
            showBattleLog(StringResolver.resource(StringIds.logsCopied))
        }
    }
}
