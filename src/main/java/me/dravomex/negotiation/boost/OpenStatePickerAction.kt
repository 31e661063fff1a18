/*
 * Event that opens the state picker for the one LocationItem it was built with.
 */
package me.dravomex.negotiation.boost

import me.dravomex.network.model.LocationItem

class OpenStatePickerAction(
    private val item: LocationItem
) : (PokemonBoostViewModel.ViewEvents) -> Unit {
    override fun invoke(p1: PokemonBoostViewModel.ViewEvents) {
        p1.openStatePicker(item)
    }
}
