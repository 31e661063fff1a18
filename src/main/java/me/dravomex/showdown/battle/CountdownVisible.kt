package me.dravomex.showdown.battle

import battlestate.BattleState

import text.StringDesc

/**
 * Covers exactly the states BottomButtonsVisibleFilter excludes, and also needs a non-null
 * countdown.
 */
object CountdownVisible : (StringDesc?, BattleState) -> Boolean {
    override fun invoke(countdown: StringDesc?, state: BattleState): Boolean =
        state !is BattleState.Waiting && state !is BattleState.Matched && state !is BattleState.Ended &&
            state !is BattleState.ConnectionErrorEvent && countdown != null
}
