/*
 * Writes the argument into countdownTimeMs after converting it with toLong, so a Double 1500.7 is
 * stored as 1500.
 */
package me.dravomex.showdown.battle

class StartCountdownTickFunction(
    private val viewModel: PvpShowdownBattleViewModel,
) : (Any) -> Any {
    override operator fun invoke(param: Any): Any {
        val remainingMs = (param as Number).toLong()
        viewModel.countdownTimeMs.set(remainingMs)
        return Unit
    }
}
