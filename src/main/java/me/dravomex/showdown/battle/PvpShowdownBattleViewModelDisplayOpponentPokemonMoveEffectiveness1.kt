/*
 * Returns true only when isFainted is false and a move-effectiveness ResourceStringDesc is
 * present, so a fainted Pokémon never gets it.
 */
package me.dravomex.showdown.battle

import dev.icerock.moko.resources.desc.ResourceStringDesc

object PvpShowdownBattleViewModelDisplayOpponentPokemonMoveEffectiveness1 : (Boolean, ResourceStringDesc?) -> Boolean {
  override fun invoke(isFainted: Boolean, moveEffectiveness: ResourceStringDesc?): Boolean {
    return !isFainted && moveEffectiveness != null
  }
}
