/*
 * Resets the view model's currentPokemonHpChange to 0 whenever invoked, taking no argument.
 */
package me.dravomex.showdown.battle

class UpdateCurrentPokemonHpChange2(
    private val viewModel: PvpShowdownBattleViewModel,
) : () -> Any {
    override operator fun invoke(): Any {
        viewModel.currentPokemonHpChange.set(0)
        return Unit
    }
}
