/*
 * Casts its argument to BattleViewEvents and calls setSwitchEnabled(true), then returns Unit.
 */
package me.dravomex.showdown.battle

object UpdateConsideringHistory5 : (Any) -> Any {
    override operator fun invoke(param: Any): Any {
        val views = param as PvpShowdownBattleViewModel.BattleViewEvents
        views.setSwitchEnabled(true)
        return Unit
    }
}
