/*
 * Click callback that dispatches, through the model's events, an event which makes the view
 * finish.
 */
package me.dravomex.showdown.battle

class PvpShowdownBattleViewModelLeavePvpShowdownBattle231(val model: PvpShowdownBattleViewModel) : () -> Unit {
  override fun invoke() {
    this@PvpShowdownBattleViewModelLeavePvpShowdownBattle231.model.events.dispatchEvent(PvpShowdownBattleViewModelLeavePvpShowdownBattle2311)
  }
}
