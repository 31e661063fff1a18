package me.dravomex.showdown.battle

import battle.BattleState

object BattlegroundActionsEnabledLambda : (BattleState, Long?) -> Boolean {
    override fun invoke(battleState: BattleState, lastEnergyChangedTimestamp: Long?): Boolean {
        // Enabled only with no active state and no pending energy change.
        return battleState == BattleState.NoState && lastEnergyChangedTimestamp == null
    }
}
