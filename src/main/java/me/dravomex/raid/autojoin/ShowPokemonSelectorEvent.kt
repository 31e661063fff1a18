/*
 * A stateless event that calls the given listener's openPokemonSelector.
 */
package me.dravomex.raid.autojoin

object ShowPokemonSelectorEvent : (AutoJoinViewModel.EventListener) -> Unit {
    override fun invoke(listener: AutoJoinViewModel.EventListener) {
        listener.openPokemonSelector()
    }
}
