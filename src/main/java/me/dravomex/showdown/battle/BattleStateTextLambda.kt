/*
 * Maps a battle state to a localized status text, wrapped as a string description for display.
 */
package me.dravomex.showdown.battle

import battle.BattleState
import app.icons.StringIds
import dev.icerock.moko.resources.desc.ResourceStringDesc as ResourceDesc
import dev.icerock.moko.resources.desc.desc

object BattleStateTextLambda : (BattleState) -> ResourceDesc? {
    override fun invoke(p1: BattleState): ResourceDesc? {
        // With no else branch, this when only compiles while it covers every BattleState, so a new
        // state needs its own text here.
        val stateTextRes = when (p1) {
            BattleState.GameStart -> StringIds.battleStatePreparing
            BattleState.WaitingForOpponent -> StringIds.battleStateWaiting
            BattleState.Fighting -> StringIds.battleStateAttacking
            is BattleState.Ended -> StringIds.battleStateFinished
            is BattleState.ConnectionError -> StringIds.battleStateConnectionError
        }

        return stateTextRes?.desc()
    }
}
