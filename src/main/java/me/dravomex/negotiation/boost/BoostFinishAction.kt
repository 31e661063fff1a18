package me.dravomex.negotiation.boost

/**
 * Closes the boost screen, dispatched here only after a successful boost.
 */
object BoostFinishAction : kotlin.jvm.functions.Function1<PokemonBoostViewModel.ViewEvents, kotlin.Unit> {
    override fun invoke(p1: PokemonBoostViewModel.ViewEvents) {
        p1.finish()
    }
}
