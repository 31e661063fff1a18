/*
 * Action that dispatches LeaveGameFinishEvent on the view model's events when run.
 */
package me.dravomex.showdown.battle

internal class LeaveGameRequestAction(
    private val viewModel: PvpShowdownBattleViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.events.dispatchEvent(LeaveGameFinishEvent)
    }
}
