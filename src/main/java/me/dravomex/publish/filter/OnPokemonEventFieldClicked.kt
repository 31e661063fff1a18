/*
 * Holds the chosen PokemonItem and passes it to onPokemonChosen. SearchPokemonFilterFragment uses
 * its dex to open the event selector for that Pokémon.
 */
package me.dravomex.publish.filter

import app.model.PokemonItem
import filter.ui.FilterViewModel

class OnPokemonEventFieldClicked(val pokemonItem: PokemonItem) : (FilterViewModel.FilterViewModelListener) -> Unit {
    override fun invoke(listener: FilterViewModel.FilterViewModelListener) {
        listener.onPokemonChosen(pokemonItem)
    }
}
