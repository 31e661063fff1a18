/*
 * Polling operation for one room; each invoke re-fetches the room's current info by the id fixed
 * at construction.
 */
package me.dravomex.battle

import me.dravomex.network.model.PvpRoomInfoResponse
import app.matcher.TradeServiceHolder as BattleRepository

class BattleRepositoryPollPvpRoom(
    private val holder: BattleRepository,
    private val roomId: String,
) : () -> PvpRoomInfoResponse {
    /**
     * Same call as BattleRepositoryLoadPvpRoomInfo.
     */
    override fun invoke(): PvpRoomInfoResponse {
        return holder.tradeService.getPvpRoom(roomId)
    }
}
