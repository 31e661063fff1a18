/*
 * Event that asks the view to show the coin amount picker.
 */
package me.dravomex.negotiation.boost

object ShowCoinAmountPickerAction : (PokemonBoostViewModel.ViewEvents) -> Unit {
    override fun invoke(p1: PokemonBoostViewModel.ViewEvents) {
        p1.showCoinAmountPicker()
    }
}
