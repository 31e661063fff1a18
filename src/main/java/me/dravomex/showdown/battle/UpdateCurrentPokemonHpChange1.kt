/*
 * Casts its argument to Disposable, then stores the hpChange fixed at construction into the view
 * model's currentPokemonHpChange.
 */
package me.dravomex.showdown.battle

import app.disposables.Disposable

class UpdateCurrentPokemonHpChange1(
    private val viewModel: PvpShowdownBattleViewModel,
    private val hpChange: Int,
) : (Any) -> Any {
    override operator fun invoke(param: Any): Any {
        param as Disposable

        viewModel.currentPokemonHpChange.set(hpChange)
        return Unit
    }
}
