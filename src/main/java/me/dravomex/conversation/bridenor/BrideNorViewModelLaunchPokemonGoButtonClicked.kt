/*
 * Forwards the launch-button click, with no arguments, to the view model's matching handler.
 */
package me.dravomex.conversation.bridenor

class BrideNorViewModelLaunchPokemonGoButtonClicked(
    private val receiver: BrideNorViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onLaunchPokemonGoButtonClicked()
    }
}
