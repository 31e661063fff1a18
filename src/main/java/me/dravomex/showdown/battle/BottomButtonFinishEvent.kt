/*
 * Event that, when dispatched to a battle event receiver, makes it finish.
 */
package me.dravomex.showdown.battle

internal object BottomButtonFinishEvent : Function1<PvpShowdownBattleViewModel.BattleEventReceiver, Unit> {
    override fun invoke(receiver: PvpShowdownBattleViewModel.BattleEventReceiver) {
        receiver.finish()
    }
}
