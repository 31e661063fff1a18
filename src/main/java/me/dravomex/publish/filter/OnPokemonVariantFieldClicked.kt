/*
 * Holds a PokemonItem and passes it to onEventChosen. SearchPokemonFilterFragment uses its dex to
 * open the variant selector for that Pokémon.
 */
package me.dravomex.publish.filter

import app.model.PokemonItem
import filter.ui.FilterViewModel

class OnPokemonVariantFieldClicked(val pokemonItem: PokemonItem) : (FilterViewModel.FilterViewModelListener) -> Unit {

    override fun invoke(listener: FilterViewModel.FilterViewModelListener) {
        listener.onEventChosen(pokemonItem)
    }
}
