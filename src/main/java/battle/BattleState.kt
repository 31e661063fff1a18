package battle

import me.dravomex.showdown.battle.ConnectionErrorReason

/** Where a showdown battle stands, as the battle screen shows it. */
sealed class BattleState {
    object WaitingForOpponent : BattleState()
    object GameStart : BattleState()
    object Fighting : BattleState()
    data class Win(val byTimeout: Boolean) : BattleState()
    data class Lose(val byTimeout: Boolean) : BattleState()
    data class Draw(val byTimeout: Boolean) : BattleState()
    data class ConnectionError(val reason: ConnectionErrorReason) : BattleState()
}
