/*
 * Casts its argument to BattleViewEvents and turns dialog animating off with
 * setDialogAnimating(false).
 */
package me.dravomex.showdown.battle

object UpdateConsideringHistory1 : (Any) -> Any {
    override operator fun invoke(param: Any): Any {
        val views = param as PvpShowdownBattleViewModel.BattleViewEvents
        views.setDialogAnimating(false)
        return Unit
    }
}
