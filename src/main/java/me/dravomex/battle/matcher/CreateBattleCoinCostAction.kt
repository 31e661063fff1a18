/*
 * Builds a callback that confirms room creation with the Coin source and the given cost.
 */
package me.dravomex.battle.matcher

import me.dravomex.network.model.PvpRoomCreateSource

internal fun CreateBattleCoinCostAction(
    viewModel: CreatePvpRoomViewModel,
    cost: Int,
) = fun() {
    viewModel.onCreatePvpRoomConfirmed(PvpRoomCreateSource.Coin, cost)
}
