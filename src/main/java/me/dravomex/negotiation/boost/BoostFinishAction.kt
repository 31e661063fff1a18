/*
 * Event that closes the boost screen by calling finish on the view.
 */
package me.dravomex.negotiation.boost

object BoostFinishAction : (PokemonBoostViewModel.ViewEvents) -> Unit {
    override fun invoke(p1: PokemonBoostViewModel.ViewEvents) {
        p1.finish()
    }
}
