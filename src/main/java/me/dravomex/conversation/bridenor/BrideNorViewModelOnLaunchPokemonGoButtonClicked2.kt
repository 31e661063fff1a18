/*
 * Stateless singleton event action that forwards to event.openPokemonGoStore with no arguments.
 */
package me.dravomex.conversation.bridenor

object BrideNorViewModelOnLaunchPokemonGoButtonClicked2 : (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) = event.openPokemonGoStore()
}
