/*
 * Handles a tap on the caught-date field by calling onResetFilters on the listener, which in
 * SearchPokemonFilterFragment opens a date picker.
 */
package me.dravomex.publish.filter

import filter.ui.FilterViewModel

object OnCaughtDateFieldClicked : (FilterViewModel.FilterViewModelListener) -> Unit {
    override fun invoke(listener: FilterViewModel.FilterViewModelListener) {
        listener.onResetFilters()
    }
}
