/*
 * Calls finish on the listener; in SearchPokemonFilterFragment that navigates up and leaves the
 * filter screen.
 */
package me.dravomex.publish.filter

import filter.ui.FilterViewModel

object OnFilterButtonClicked : (FilterViewModel.FilterViewModelListener) -> Unit {
    override fun invoke(listener: FilterViewModel.FilterViewModelListener) {
        listener.finish()
    }
}
