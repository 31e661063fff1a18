/*
 * The shadow shows only when the image is visible and a non-null state has isShadow true.
 */
package me.dravomex.showdown.battle

import me.dravomex.showdown.model.PokemonState

object CurrentPokemonShadowVisible : (Boolean, PokemonState?) -> Boolean {
    override fun invoke(imageVisible: Boolean, pokemonState: PokemonState?): Boolean =
        imageVisible && pokemonState?.isShadow == true
}
