/*
 * Builds the neutral-button callback, which dispatches CreateBattleShowErrorMessage.
 */
package me.dravomex.battle.matcher

internal fun CreateBattleNeutralAction(
    viewModel: CreatePvpRoomViewModel,
) = fun() = with(viewModel) {
    eventsDispatcher.dispatchEvent(CreateBattleShowErrorMessage)
}
