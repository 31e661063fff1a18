/*
 * Sets currentPokemonHpChange on the view model back to 0 on each call.
 */
package me.dravomex.showdown.battle

class UpdateCurrentPokemonHpChange3(
    private val viewModel: PvpShowdownBattleViewModel,
) : () -> Any {
    override operator fun invoke(): Any {
        viewModel.currentPokemonHpChange.set(0)
        return Unit
    }
}
