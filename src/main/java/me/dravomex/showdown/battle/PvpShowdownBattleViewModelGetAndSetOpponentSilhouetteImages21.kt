/*
 * Event that passes the generic error text, as a resource string, to showBattleLog on the
 * BattleViewEvents it receives.
 */
package me.dravomex.showdown.battle

import core.resourceText
import resources.Strings

object PvpShowdownBattleViewModelGetAndSetOpponentSilhouetteImages21 : (PvpShowdownBattleViewModel.BattleViewEvents) -> Unit {
  override fun invoke(it: PvpShowdownBattleViewModel.BattleViewEvents) {
    it.showBattleLog(resourceText(Strings.errorGeneric))
  }
}
