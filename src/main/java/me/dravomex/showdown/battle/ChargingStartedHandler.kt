/*
 * Each time charging starts, raises the view model's charged move stage by one, capping it at 99.
 */
package me.dravomex.showdown.battle

internal class ChargingStartedHandler(
    private val viewModel: PvpShowdownBattleViewModel
) : Function1<Long, Unit> {
    override fun invoke(totalChargeDelay: Long) {
        with(viewModel.chargedMoveStageValue) {
            value = minOf(99, value + 1)
        }
    }
}
