/*
 * Resets the view model's opponentPokemonHpChange to 0 whenever invoked, taking no argument.
 */
package me.dravomex.showdown.battle

class UpdateOpponentPokemonHpChange2(
    private val viewModel: PvpShowdownBattleViewModel,
) : () -> Any {
    override operator fun invoke(): Any {
        viewModel.opponentPokemonHpChange.set(0)
        return Unit
    }
}
