/*
 * Event for a finished charged move that plays the outgoing attack animation, after an optional
 * battle-log line.
 */
package me.dravomex.showdown.battle

import app.core2.AppState

import mvvm.StringDescFactory

class ChargedMoveStageDialog(
    val stage: ChargedMoveStage,
) : (PvpShowdownBattleViewModel.BattleViewEvents) -> Unit {
    override fun invoke(events: PvpShowdownBattleViewModel.BattleViewEvents) {
        // The stage name is logged, as raw unlocalized text, only on first launch.
        if (AppState.isFirstLaunch) {
            events.showBattleLog(StringDescFactory.raw(stage.name))
        }
        events.playChargedAttackAnimation(PvpShowdownBattleViewModel.ChargedAttackType.OUTGOING)
    }
}
