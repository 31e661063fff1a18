/*
 * Starts a pokemon change animation for the opponent's side, passing the change type and image URL
 * fixed at construction.
 */
package me.dravomex.showdown.battle

class AnimateOpponentPokemonChangeLambda(
    private val pokemonChangeType: PvpShowdownBattleViewModel.PokemonChangeType,
    private val newImageUrl: String,
    private val viewModel: PvpShowdownBattleViewModel
) : (PvpShowdownBattleViewModel.BattleViewEvents) -> Unit {
    override fun invoke(p1: PvpShowdownBattleViewModel.BattleViewEvents) {
        // The HP weights and health colour are read from the view model at invoke time, so the
        // animation uses the values current then.
        p1.animatePokemonChange(
            isOpponent = true,
            pokemonChangeType = pokemonChangeType,
            newImageUrl = newImageUrl,
            weightHp = viewModel.opponentPokemonHpWeight.get(),
            weightComplementaryHp = viewModel.opponentPokemonHpComplementaryWeight.get(),
            progressColor = viewModel.opponentPokemonHealthProgressColor.get()
        )
    }
}
