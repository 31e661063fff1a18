/*
 * Casts its argument to BattleViewEvents and calls setSwitchEnabled(true), the same effect as
 * UpdateConsideringHistory5.
 */
package me.dravomex.showdown.battle

object UpdateConsideringHistory7 : (Any) -> Any {
    override operator fun invoke(param: Any): Any {
        val views = param as PvpShowdownBattleViewModel.BattleViewEvents
        views.setSwitchEnabled(true)
        return Unit
    }
}
