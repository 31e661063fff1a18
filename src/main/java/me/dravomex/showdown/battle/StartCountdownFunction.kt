/*
 * Resets the view model's countdownTimeMs to null each time it is invoked.
 */
package me.dravomex.showdown.battle

class StartCountdownFunction(
    private val viewModel: PvpShowdownBattleViewModel,
) : () -> Any {
    override operator fun invoke(): Any {
        viewModel.countdownTimeMs.set(null)
        return Unit
    }
}
