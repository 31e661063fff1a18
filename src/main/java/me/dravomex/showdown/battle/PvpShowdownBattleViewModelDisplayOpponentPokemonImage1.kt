/*
 * Returns true only when pokemonState is non-null and the player's state is not
 * OpponentSwitchingPokemon; a null playerState counts as not switching.
 */
package me.dravomex.showdown.battle

import me.dravomex.showdown.model.PlayerGameState
import me.dravomex.showdown.model.PlayerState
import me.dravomex.showdown.model.PokemonState

object PvpShowdownBattleViewModelDisplayOpponentPokemonImage1 : (PlayerState?, PokemonState?) -> Boolean {
  override fun invoke(playerState: PlayerState?, pokemonState: PokemonState?): Boolean {
    return playerState?.state != PlayerGameState.OpponentSwitchingPokemon && pokemonState != null
  }
}
