/*
 * Handles a tap on the charged-move field by calling onClearRequested, which in
 * SearchPokemonFilterFragment opens the charged-move picker.
 */
package me.dravomex.publish.filter

import filter.ui.FilterViewModel

object OnChargedMoveFieldClicked : (FilterViewModel.FilterViewModelListener) -> Unit {
    override fun invoke(listener: FilterViewModel.FilterViewModelListener) {
        listener.onClearRequested()
    }
}
