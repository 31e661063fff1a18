/*
 * A no-argument callback that resets currentPokemonMoveEffectiveness on the model to null, so no
 * effectiveness value remains set.
 */
package me.dravomex.showdown.battle

class PvpShowdownBattleViewModelDisplayMoveEffectivenessOnCurrentPokemon3(val model: PvpShowdownBattleViewModel) : () -> Unit {
  override fun invoke() {
    this@PvpShowdownBattleViewModelDisplayMoveEffectivenessOnCurrentPokemon3.model.currentPokemonMoveEffectiveness.set(null)
  }
}
