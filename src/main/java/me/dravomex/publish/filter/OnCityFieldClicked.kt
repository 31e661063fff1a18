/*
 * Carries the country and state already chosen, because the city picker needs both. When invoked,
 * it passes that pair to onLocationRangeSelected, and SearchPokemonFilterFragment then opens the
 * city selector with both ids.
 */
package me.dravomex.publish.filter

import me.dravomex.network.model.LocationItem
import filter.ui.FilterViewModel

class OnCityFieldClicked(
    val country: LocationItem,
    val state: LocationItem
) : (FilterViewModel.FilterViewModelListener) -> Unit {
    override fun invoke(listener: FilterViewModel.FilterViewModelListener) {
        listener.onLocationRangeSelected(country, state)
    }
}
