/*
 * Handles a tap on the Pokémon field by calling onOpenPokemonPicker, which opens the selector
 * keyed "pokemonSelector".
 */
package me.dravomex.publish.filter

import filter.ui.FilterViewModel

object OnPokemonFieldClicked : (FilterViewModel.FilterViewModelListener) -> Unit {
    override fun invoke(listener: FilterViewModel.FilterViewModelListener) {
        listener.onOpenPokemonPicker()
    }
}
