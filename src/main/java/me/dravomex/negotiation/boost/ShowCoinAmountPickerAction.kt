package me.dravomex.negotiation.boost

/**
 * Forwards to the view's showCoinAmountPicker, using one shared instance with no arguments.
 */
object ShowCoinAmountPickerAction : kotlin.jvm.functions.Function1<PokemonBoostViewModel.ViewEvents, kotlin.Unit> {
    override fun invoke(p1: PokemonBoostViewModel.ViewEvents) {
        p1.showCoinAmountPicker()
    }
}
