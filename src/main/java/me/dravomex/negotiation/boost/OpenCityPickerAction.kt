/*
 * Event that opens the city picker for the country and state it was built with, passed to the view
 * unchanged.
 */
package me.dravomex.negotiation.boost

import me.dravomex.network.model.LocationItem

class OpenCityPickerAction(
    private val country: LocationItem,
    private val state: LocationItem
) : (PokemonBoostViewModel.ViewEvents) -> Unit {
    override fun invoke(p1: PokemonBoostViewModel.ViewEvents) {
        p1.openCityPicker(country, state)
    }
}
