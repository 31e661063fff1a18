/*
 * Event that first writes a battle-cancelled line to the receiver's battle log and then tells the
 * receiver to finish.
 */
package me.dravomex.showdown.battle

import app.observable.StringResolver
import app.icons.StringIds

internal object ServerStateCancelledEvent : Function1<PvpShowdownBattleViewModel.BattleEventReceiver, Unit> {
    override fun invoke(receiver: PvpShowdownBattleViewModel.BattleEventReceiver) = receiver.run {
        showBattleLog(StringResolver.resource(StringIds.battleCancelled))
        finish()
    }
}
