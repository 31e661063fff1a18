/*
 * Event that passes the view model's battle id to the receiver's showMessage when dispatched.
 */
package me.dravomex.showdown.battle

internal class FeedbackEvent(
    private val viewModel: PvpShowdownBattleViewModel
) : Function1<PvpShowdownBattleViewModel.BattleEventReceiver, Unit> {
    override fun invoke(receiver: PvpShowdownBattleViewModel.BattleEventReceiver) {
        receiver.showMessage(viewModel.battleId)
    }
}
