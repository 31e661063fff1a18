/*
 * Holds one LocationItem and passes it to onLocationSelected. SearchPokemonFilterFragment uses its
 * id to open the state selector for that location.
 */
package me.dravomex.publish.filter

import me.dravomex.network.model.LocationItem
import filter.ui.FilterViewModel

class OnStateFieldClicked(val location: LocationItem) : (FilterViewModel.FilterViewModelListener) -> Unit {
    override fun invoke(listener: FilterViewModel.FilterViewModelListener) {
        listener.onLocationSelected(location)
    }
}
