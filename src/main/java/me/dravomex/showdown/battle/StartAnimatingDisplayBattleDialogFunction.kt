/*
 * Casts its argument to BattleViewEvents and shows the dialog type fixed at construction, then
 * returns Unit.
 */
package me.dravomex.showdown.battle

class StartAnimatingDisplayBattleDialogFunction(
    private val dialogType: PvpShowdownBattleViewModel.BattleDialogType,
) : (Any) -> Any {
    override operator fun invoke(param: Any): Any {
        val views = param as PvpShowdownBattleViewModel.BattleViewEvents
        views.showDialog(dialogType)
        return Unit
    }
}
