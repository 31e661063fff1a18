/*
 * Answers true only for the waiting, game-start, ended and connection-error battle states; every
 * other state yields false.
 */
package me.dravomex.showdown.battle

import battle.BattleState

object BottomButtonsVisibleFilter : (BattleState) -> Boolean {
    override fun invoke(state: BattleState): Boolean =
        state is BattleState.WaitingForOpponent || state is BattleState.GameStart || state is BattleState.Ended || state is BattleState.ConnectionError
}
