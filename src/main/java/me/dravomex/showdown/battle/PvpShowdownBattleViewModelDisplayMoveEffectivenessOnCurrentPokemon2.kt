/*
 * Clears the current Pokémon's move-effectiveness value by setting it to null whenever this
 * no-argument callback runs.
 */
package me.dravomex.showdown.battle

class PvpShowdownBattleViewModelDisplayMoveEffectivenessOnCurrentPokemon2(val model: PvpShowdownBattleViewModel) : () -> Unit {
  override fun invoke() {
    this@PvpShowdownBattleViewModelDisplayMoveEffectivenessOnCurrentPokemon2.model.currentPokemonMoveEffectiveness.set(null)
  }
}
