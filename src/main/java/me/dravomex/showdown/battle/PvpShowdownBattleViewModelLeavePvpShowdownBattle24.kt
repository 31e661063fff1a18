package me.dravomex.showdown.battle

import core.rawText
import dev.icerock.moko.resources.desc.desc as resourceText
import me.dravomex.network.model.BaseResultCodeResponse
import app.icons.StringIds as Strings

class PvpShowdownBattleViewModelLeavePvpShowdownBattle24(val response: BaseResultCodeResponse) : (PvpShowdownBattleViewModel.BattleViewEvents) -> Unit {
  override fun invoke(it: PvpShowdownBattleViewModel.BattleViewEvents) {
    val message: String? = response.message
    // The response message is shown raw when present; a null message falls back to the generic
    // error.
    it.showBattleLog(if (message != null) rawText(message) else resourceText(Strings.errorGeneric))
  }
}
