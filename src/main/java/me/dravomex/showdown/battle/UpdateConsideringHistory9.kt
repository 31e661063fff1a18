/*
 * Casts its argument to BattleViewEvents and calls onChargedMoveAvailable with false and
 * opponentCooldownTurns, which is read from the view model when invoked.
 */
package me.dravomex.showdown.battle

class UpdateConsideringHistory9(
    private val viewModel: PvpShowdownBattleViewModel,
) : (Any) -> Any {
    override operator fun invoke(param: Any): Any {
        val views = param as PvpShowdownBattleViewModel.BattleViewEvents

        views.onChargedMoveAvailable(false, viewModel.opponentCooldownTurns)
        return Unit
    }
}
