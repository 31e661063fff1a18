/*
 * Handles a silhouette images response; an unsuccessful response changes nothing. On success it
 * stores each image URL in pokemonCache settings, under a key built from the dex, the variant (0
 * when absent) and the shiny flag, and skips entries without a URL. Only after that does it set
 * the league on showdownManager.
 */
package me.dravomex.showdown.edit

import me.dravomex.showdown.model.PokemonSilhouetteImagesResponse

// FILE: OnSaveButtonClicked2.kt

class OnSaveButtonClicked2(
    private val model: EditPokemonViewModel
) : (PokemonSilhouetteImagesResponse) -> Unit {
    override fun invoke(it: PokemonSilhouetteImagesResponse) {
        if (it.success) {
            it.images?.forEach {
                val imageUrl = it.imageUrl
                if (imageUrl != null) {
                    model.pokemonCache.imageKey(it.dex, it.variantId ?: 0, it.isShiny).let {
                        model.pokemonCache.settings.putString(it, imageUrl)
                    }
                }
            }

            model.showdownManager.setLeague(model.league)
        }
    }
}
