/*
 * Event that gives the listener's onItemsSelected the model's current selection.
 */
package me.dravomex.pokemon.selector

class SelectButtonClicked(private val model: AllPokemonSelectorViewModel) : (AllPokemonSelectorViewModel.SelectorEvents) -> Unit {

    override fun invoke(listener: AllPokemonSelectorViewModel.SelectorEvents) {
        listener.onItemsSelected(model.selectedItems.value!!)
    }
}
