/*
 * After a successful join, refreshes the manager's room list, which reloads only if already
 * loaded.
 */
package me.dravomex.battle

import me.dravomex.network.model.JoinPvpRoomResponse

class JoinPvpRoomCallback(private val manager: BattleManager) : (JoinPvpRoomResponse) -> Unit {
    override fun invoke(result: JoinPvpRoomResponse) {
        if (result.isSuccess) {
            manager.refreshPvpRooms()
        }
    }
}
