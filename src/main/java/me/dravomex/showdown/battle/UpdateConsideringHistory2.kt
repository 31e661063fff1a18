/*
 * Casts its argument to BattleViewEvents and turns dialog animating on with
 * setDialogAnimating(true).
 */
package me.dravomex.showdown.battle

object UpdateConsideringHistory2 : (Any) -> Any {
    override operator fun invoke(param: Any): Any {
        val views = param as PvpShowdownBattleViewModel.BattleViewEvents
        views.setDialogAnimating(true)
        return Unit
    }
}
