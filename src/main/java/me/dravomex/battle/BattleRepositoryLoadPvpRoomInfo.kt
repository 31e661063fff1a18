/*
 * Wraps a single-room details lookup as a no-argument operation; the room id is fixed at
 * construction, so each instance always queries the same room.
 */
package me.dravomex.battle

import me.dravomex.network.model.PvpRoomInfoResponse
import app.matcher.TradeServiceHolder as BattleRepository

class BattleRepositoryLoadPvpRoomInfo(
    private val holder: BattleRepository,
    private val roomId: String,
) : () -> PvpRoomInfoResponse {
    /**
     * Returns getPvpRoom's result.
     */
    override fun invoke(): PvpRoomInfoResponse {
        return holder.tradeService.getPvpRoom(roomId)
    }
}
