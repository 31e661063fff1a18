/*
 * Shows a dialog built from the leave-battle title, message and both button texts; its secondary
 * button's click handler is a callback that dispatches a finish event through the model's events.
 */
package me.dravomex.showdown.battle

import core.resourceText
import alert.support.DialogDefinition
import resources.Strings

class PvpShowdownBattleViewModelLeavePvpShowdownBattle23(val model: PvpShowdownBattleViewModel) : (PvpShowdownBattleViewModel.BattleViewEvents) -> Unit {
  override fun invoke(it: PvpShowdownBattleViewModel.BattleViewEvents) {
    it.showDialogModel(DialogDefinition(resourceText(Strings.leaveBattleTitle), resourceText(Strings.leaveBattleMessage), resourceText(Strings.leaveBattlePrimaryButton), secondaryButtonText = resourceText(Strings.leaveBattleSecondaryButton), onSecondaryButtonClick = PvpShowdownBattleViewModelLeavePvpShowdownBattle231(model)))
  }
}
