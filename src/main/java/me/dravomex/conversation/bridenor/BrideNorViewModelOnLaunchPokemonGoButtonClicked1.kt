/*
 * Stateless singleton event action that forwards to event.launchPokemonGo with no arguments.
 */
package me.dravomex.conversation.bridenor

object BrideNorViewModelOnLaunchPokemonGoButtonClicked1 : (BrideNorViewModel.BrideNorEvent) -> Unit {
    override fun invoke(event: BrideNorViewModel.BrideNorEvent) = event.launchPokemonGo()
}
