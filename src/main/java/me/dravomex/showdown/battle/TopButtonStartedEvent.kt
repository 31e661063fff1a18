/*
 * Event that, when dispatched, calls onBattleStarted on the battle event receiver.
 */
package me.dravomex.showdown.battle

internal object TopButtonStartedEvent : Function1<PvpShowdownBattleViewModel.BattleEventReceiver, Unit> {
    override fun invoke(receiver: PvpShowdownBattleViewModel.BattleEventReceiver) {
        receiver.onBattleStarted()
    }
}
