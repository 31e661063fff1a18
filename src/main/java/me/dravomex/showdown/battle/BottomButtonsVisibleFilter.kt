package me.dravomex.showdown.battle

import battlestate.BattleState

/**
 * Buttons show only outside active play: waiting, matched, ended or connection error.
 */
object BottomButtonsVisibleFilter : (BattleState) -> Boolean {
    override fun invoke(state: BattleState): Boolean =
        state is BattleState.Waiting || state is BattleState.Matched || state is BattleState.Ended || state is BattleState.ConnectionErrorEvent
}
