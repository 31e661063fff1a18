/*
 * Casts its argument to BattleViewEvents and calls setSwitchEnabled(false), the same effect as
 * UpdateConsideringHistory10.
 */
package me.dravomex.showdown.battle

object UpdateConsideringHistory12 : (Any) -> Any {
    override operator fun invoke(param: Any): Any {
        val ev = param as PvpShowdownBattleViewModel.BattleViewEvents
        ev.setSwitchEnabled(false)
        return Unit
    }
}
