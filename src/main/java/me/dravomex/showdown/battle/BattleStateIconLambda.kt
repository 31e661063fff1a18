package me.dravomex.showdown.battle

import battle.BattleState
import images.getIntValue
import app.icons.DrawableIds

object BattleStateIconLambda : (BattleState) -> Int? {
    override fun invoke(p1: BattleState): Int? {
        // Any state not listed here, such as Preparing, Waiting or NoState, has no icon.
        val iconRes = when (p1) {
            is BattleState.Attacking -> DrawableIds.attackRoundIcon
            is BattleState.Defending -> DrawableIds.defenseRoundIcon
            is BattleState.Finished -> DrawableIds.trophy_banner
            is BattleState.ConnectionErrorEvent -> DrawableIds.connectionErrorIcon
            else -> null
        }

        // getIntValue is only called when an icon was found.
        return iconRes?.getIntValue()
    }
}
