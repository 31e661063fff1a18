/*
 * Forwards every string it is invoked with to the receiver's storeLog.
 */
package me.dravomex.showdown.battle

internal class AppendLogFunction(private val receiver: PvpShowdownBattleViewModel): (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.storeLog(p1)
    }
}
