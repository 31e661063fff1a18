/*
 * Calls onCreatePvpRoomConfirmed with the Coin source and the roomConfig cost, which is null when
 * roomConfig is null.
 */
package me.dravomex.battle.matcher

import me.dravomex.network.model.PvpRoomCreateSource

class OnRewardedVideoClosedEarly1_1(val viewModel: CreatePvpRoomViewModel) : () -> Unit by({ viewModel.onCreatePvpRoomConfirmed(PvpRoomCreateSource.Coin, viewModel.roomConfig?.cost) })
