/*
 * Sets the model's opponentPokemonMoveEffectiveness to the MoveEffectiveness captured at
 * construction, so every call on one instance publishes that same value.
 */
package me.dravomex.showdown.battle

import app.disposables.Disposable
import me.dravomex.showdown.model.MoveEffectiveness

class PvpShowdownBattleViewModelDisplayMoveEffectivenessOnOpponentPokemon1(val model: PvpShowdownBattleViewModel, val moveEffectiveness: MoveEffectiveness) : (Disposable) -> Unit {
  override fun invoke(it: Disposable) {
    model.opponentPokemonMoveEffectiveness.set(moveEffectiveness)
  }
}
