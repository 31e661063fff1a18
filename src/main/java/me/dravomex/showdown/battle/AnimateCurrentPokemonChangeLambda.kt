/*
 * Starts a pokemon change animation for the player's own side, passing the change type and image
 * URL fixed at construction.
 */
package me.dravomex.showdown.battle

class AnimateCurrentPokemonChangeLambda(
    private val pokemonChangeType: PvpShowdownBattleViewModel.PokemonChangeType,
    private val newImageUrl: String,
    private val viewModel: PvpShowdownBattleViewModel
) : (PvpShowdownBattleViewModel.BattleViewEvents) -> Unit {
    override fun invoke(p1: PvpShowdownBattleViewModel.BattleViewEvents) {
        // The HP weights and health colour are read from the view model at invoke time, so the
        // animation uses the values current then.
        p1.animatePokemonChange(
            isOpponent = false,
            pokemonChangeType = pokemonChangeType,
            newImageUrl = newImageUrl,
            weightHp = viewModel.currentPokemonHpWeight.get(),
            weightComplementaryHp = viewModel.currentPokemonHpComplementaryWeight.get(),
            progressColor = viewModel.currentPokemonHealthProgressColor.get()
        )
    }
}
