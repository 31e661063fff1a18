/*
 * Calls finish on the listener; SearchPokemonFilterFragment queues it after clearing all filters,
 * and its finish navigates up.
 */
package me.dravomex.publish.filter

import filter.ui.FilterViewModel

object OnClearFilterClicked : (FilterViewModel.FilterViewModelListener) -> Unit {
    override fun invoke(listener: FilterViewModel.FilterViewModelListener) {
        listener.finish()
    }
}
