/*
 * Event that asks the view to open the country picker.
 */
package me.dravomex.negotiation.boost

object OpenCountryPickerAction : (PokemonBoostViewModel.ViewEvents) -> Unit {
    override fun invoke(p1: PokemonBoostViewModel.ViewEvents) {
        p1.openCountryPicker()
    }
}
