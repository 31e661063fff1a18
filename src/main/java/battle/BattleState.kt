package battle

import me.dravomex.showdown.battle.ConnectionErrorReason

/** Where a showdown battle stands, as the battle screen shows it. */
sealed class BattleState {
    object WaitingForOpponent : BattleState()
    object GameStart : BattleState()
    object Fighting : BattleState()
    /** The battle is over; [byTimeout] when time ran out before a side had no pokemon left. */
    sealed class Ended(val byTimeout: Boolean) : BattleState()
    class Win(byTimeout: Boolean) : Ended(byTimeout)
    class Lose(byTimeout: Boolean) : Ended(byTimeout)
    class Draw(byTimeout: Boolean) : Ended(byTimeout)
    data class ConnectionError(val reason: ConnectionErrorReason) : BattleState()
}
