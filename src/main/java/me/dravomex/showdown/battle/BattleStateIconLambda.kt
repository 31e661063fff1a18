package me.dravomex.showdown.battle

import battle.BattleState
import app.icons.DrawableIds

object BattleStateIconLambda : (BattleState) -> Int? {
    override fun invoke(p1: BattleState): Int? {
        // Any state not listed here, such as GameStart or WaitingForOpponent, has no icon.
        val iconRes = when (p1) {
            BattleState.Fighting -> DrawableIds.attackRoundIcon
            is BattleState.Ended -> DrawableIds.trophy_banner
            is BattleState.ConnectionError -> DrawableIds.connectionErrorIcon
            else -> null
        }

        // The resource id is only read when an icon was found.
        return iconRes?.drawableResId
    }
}
