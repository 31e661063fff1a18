/*
 * Returns true only for a fainted Pokémon whose state has isShadow set; a null pokemonState yields
 * false.
 */
package me.dravomex.showdown.battle

import me.dravomex.showdown.model.PokemonState

object PvpShowdownBattleViewModelDisplayOpponentPokemonShadow1 : (Boolean, PokemonState?) -> Boolean {
  override fun invoke(isFainted: Boolean, pokemonState: PokemonState?): Boolean {
    return isFainted && pokemonState?.isShadow == true
  }
}
