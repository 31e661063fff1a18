package me.dravomex.showdown.battle

import battle.BattleState
import app.icons.StringIds
import strings.resolve
import text.ResourceDesc

object BattleStateTextLambda : (BattleState) -> ResourceDesc? {
    override fun invoke(p1: BattleState): ResourceDesc? {
        // There is no else branch, so a new BattleState will not compile here until it is given a
        // text.
        val stateTextRes = when (p1) {
            BattleState.Preparing -> StringIds.battleStatePreparing
            BattleState.Waiting -> StringIds.battleStateWaiting
            is BattleState.Attacking -> StringIds.battleStateAttacking
            is BattleState.Defending -> StringIds.battleStateDefending
            is BattleState.Finished -> StringIds.battleStateFinished
            is BattleState.ConnectionErrorEvent -> StringIds.battleStateConnectionError
            // NoState shows no text, so the caller gets null.
            BattleState.NoState -> null
        }

        return stateTextRes?.resolve()
    }
}
