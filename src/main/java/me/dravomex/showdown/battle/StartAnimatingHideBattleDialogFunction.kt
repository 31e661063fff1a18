/*
 * Casts its argument to BattleViewEvents and hides the dialog type given at construction,
 * returning Unit.
 */
package me.dravomex.showdown.battle

class StartAnimatingHideBattleDialogFunction(
    private val dialogType: PvpShowdownBattleViewModel.BattleDialogType,
) : (Any) -> Any {
    override operator fun invoke(param: Any): Any {
        val views = param as PvpShowdownBattleViewModel.BattleViewEvents
        views.hideDialog(dialogType)
        return Unit
    }
}
