/*
 * No-argument callback that clears opponentPokemonMoveEffectiveness on the model by setting it to
 * null on every run.
 */
package me.dravomex.showdown.battle

class PvpShowdownBattleViewModelDisplayMoveEffectivenessOnOpponentPokemon3(val model: PvpShowdownBattleViewModel) : () -> Unit {
  override fun invoke() {
    this@PvpShowdownBattleViewModelDisplayMoveEffectivenessOnOpponentPokemon3.model.opponentPokemonMoveEffectiveness.set(null)
  }
}
