/*
 * Maps each pokemonList pair to whether its second element is non-null, keeping list order.
 */
package me.dravomex.showdown.battle

object OtherPokemonAvailability : (PvpShowdownBattleViewModel.PokemonInfoAtom) -> List<Boolean> {
    override fun invoke(info: PvpShowdownBattleViewModel.PokemonInfoAtom): List<Boolean> =
        info.pokemonList.map { it.second != null }
}
