/*
 * Puts the response's message into the battle log as raw text; when message is null it falls back
 * to the generic error resource string instead.
 */
package me.dravomex.showdown.battle

import core.rawText
import core.resourceText
import me.dravomex.network.model.BaseResultCodeResponse
import resources.Strings

class PvpShowdownBattleViewModelLeavePvpShowdownBattle24(val response: BaseResultCodeResponse) : (PvpShowdownBattleViewModel.BattleViewEvents) -> Unit {
  override fun invoke(it: PvpShowdownBattleViewModel.BattleViewEvents) {
    val message: String? = response.message
    it.showBattleLog(if (message != null) rawText(message) else resourceText(Strings.errorGeneric))
  }
}
