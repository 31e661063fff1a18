/*
 * Event sent after the single allowed pick, passing the current selection to onItemsSelected.
 */
package me.dravomex.pokemon.selector

class SingleSelectionCompleted(private val model: AllPokemonSelectorViewModel) : (AllPokemonSelectorViewModel.SelectorEvents) -> Unit {

    override fun invoke(listener: AllPokemonSelectorViewModel.SelectorEvents) {
        listener.onItemsSelected(model.selectedItems.value!!)
    }
}
