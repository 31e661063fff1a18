/*
 * Confirms room creation with coins instead, charging the room config's cost, or null when no
 * config is set.
 */
package me.dravomex.battle.matcher

import me.dravomex.network.model.PvpRoomCreateSource

class RewardedVideoFailedToLoadAction constructor(
    private val model: CreatePvpRoomViewModel
) : () -> Unit
{
    override operator fun invoke()
    {
        model.onCreatePvpRoomConfirmed(source = PvpRoomCreateSource.Coin, coinsSpent = model.roomConfig?.cost)
    }
}
