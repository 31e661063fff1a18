/*
 * Joins a room with a GET on pvp/room/join followed by the room id, decoding a
 * JoinPvpRoomResponse.
 */
package me.dravomex.battle

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.JoinPvpRoomResponse
import app.matcher.TradeServiceHolder as BattleRepository

class BattleRepositoryJoinPvpRoom(
    private val holder: BattleRepository,
    private val roomId: String,
) : () -> JoinPvpRoomResponse {
    override fun invoke(): JoinPvpRoomResponse {
        // No query object is sent; the room id in the path is the only input.
        return holder.tradeService.request(
            HttpMethod.Get,
            "pvp/room/join/$roomId",
            JoinPvpRoomResponse.serializer(),
            null,
        )
    }
}
