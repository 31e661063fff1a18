/*
 * On a successful response, stores the images and rebuilds the opponent Pokémon from them;
 * otherwise dispatches an event that shows the generic error in the battle log.
 */
package me.dravomex.showdown.battle

import me.dravomex.showdown.model.PokemonSilhouetteImagesResponse

class PvpShowdownBattleViewModelGetAndSetOpponentSilhouetteImages2(val model: PvpShowdownBattleViewModel) : (PokemonSilhouetteImagesResponse) -> Unit {
  override fun invoke(response: PokemonSilhouetteImagesResponse) {
    if (response.success) {
      model.opponentSilhouettes.set(response.images)
      // Follows the set, so it reads back the images just stored rather than the earlier value.
      model.updateOpponentPokemon(model.opponentPlayerState.get(), model.opponentSilhouettes.get())
    } else {
      this@PvpShowdownBattleViewModelGetAndSetOpponentSilhouetteImages2.model.events.dispatchEvent(PvpShowdownBattleViewModelGetAndSetOpponentSilhouetteImages21)
    }

  }
}
