package me.dravomex.showdown.battle

import battle.BattleState

object BattlegroundActionsEnabledLambda : (BattleState, Long?) -> Boolean {
    override fun invoke(battleState: BattleState, lastEnergyChangedTimestamp: Long?): Boolean {
        // Enabled only while fighting with no pending energy change.
        return battleState == BattleState.Fighting && lastEnergyChangedTimestamp == null
    }
}
