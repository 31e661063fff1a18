/*
 * Sets opponentPokemonHpChange on the view model back to 0 on each call.
 */
package me.dravomex.showdown.battle

class UpdateOpponentPokemonHpChange3(
    private val viewModel: PvpShowdownBattleViewModel,
) : () -> Any {
    override operator fun invoke(): Any {
        viewModel.opponentPokemonHpChange.set(0)
        return Unit
    }
}
