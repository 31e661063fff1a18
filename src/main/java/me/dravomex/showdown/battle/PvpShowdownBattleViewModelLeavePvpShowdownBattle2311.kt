/*
 * Event run on BattleViewEvents that just calls finish.
 */
package me.dravomex.showdown.battle

object PvpShowdownBattleViewModelLeavePvpShowdownBattle2311 : (PvpShowdownBattleViewModel.BattleViewEvents) -> Unit {
  override fun invoke(it: PvpShowdownBattleViewModel.BattleViewEvents) {
    it.finish()
  }
}
