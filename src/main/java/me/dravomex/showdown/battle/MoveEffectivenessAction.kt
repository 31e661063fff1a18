/*
 * Callback that stores its captured effectiveness in the view model, ignoring the disposable it is
 * given.
 */
package me.dravomex.showdown.battle

import app.disposables.Disposable

import me.dravomex.showdown.model.MoveEffectiveness

class MoveEffectivenessAction(
    val viewModel: PvpShowdownBattleViewModel,
    val moveEffectiveness: MoveEffectiveness,
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        viewModel.currentPokemonMoveEffectiveness.value = moveEffectiveness
    }
}
