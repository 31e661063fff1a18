/*
 * Handles a tap on the country field by calling onApplyFilters, which SearchPokemonFilterFragment
 * turns into opening the country selector.
 */
package me.dravomex.publish.filter

import filter.ui.FilterViewModel

object OnCountryFieldClicked : (FilterViewModel.FilterViewModelListener) -> Unit {
    override fun invoke(listener: FilterViewModel.FilterViewModelListener) {
        listener.onApplyFilters()
    }
}
