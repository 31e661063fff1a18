/*
 * Casts its argument to BattleViewEvents and calls onChargedMoveAvailable with true and
 * currentCooldownTurns, which is read from the view model on each call.
 */
package me.dravomex.showdown.battle

class UpdateConsideringHistory4(
    private val viewModel: PvpShowdownBattleViewModel,
) : (Any) -> Any {
    override operator fun invoke(param: Any): Any {
        val views = param as PvpShowdownBattleViewModel.BattleViewEvents

        views.onChargedMoveAvailable(true, viewModel.currentCooldownTurns)
        return Unit
    }
}
