/*
 * Shows the countdown only outside the four states BottomButtonsVisibleFilter accepts, and only
 * when countdown text exists.
 */
package me.dravomex.showdown.battle

import battle.BattleState

import text.StringDesc

object CountdownVisible : (StringDesc?, BattleState) -> Boolean {
    override fun invoke(countdown: StringDesc?, state: BattleState): Boolean =
        state !is BattleState.WaitingForOpponent && state !is BattleState.GameStart && state !is BattleState.Ended &&
            state !is BattleState.ConnectionError && countdown != null
}
