/*
 * Builds a callback that confirms room creation with a null source and a null cost.
 */
package me.dravomex.battle.matcher

internal fun CreateBattleFreeAction(
    viewModel: CreatePvpRoomViewModel,
) = fun() {
    viewModel.onCreatePvpRoomConfirmed(null, null)
}
