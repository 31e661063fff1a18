/*
 * Casts its argument to BattleViewEvents and calls setSwitchEnabled(false), then returns Unit.
 */
package me.dravomex.showdown.battle

object UpdateConsideringHistory10 : (Any) -> Any {
    override operator fun invoke(param: Any): Any {
        val views = param as PvpShowdownBattleViewModel.BattleViewEvents
        views.setSwitchEnabled(false)
        return Unit
    }
}
