/*
 * Calls finish on whatever BattleViewEvents it is invoked with.
 */
package me.dravomex.showdown.battle

object DismissBattleEvents: (PvpShowdownBattleViewModel.BattleViewEvents) -> Unit {
    override fun invoke(events: PvpShowdownBattleViewModel.BattleViewEvents) {
        events.finish()
    }
}
