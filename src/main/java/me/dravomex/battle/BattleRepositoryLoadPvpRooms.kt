/*
 * Searches PvP rooms with a GET on pvp/room/search, passing the league and both interval filters
 * as one query object.
 */
package me.dravomex.battle

import me.dravomex.network.HttpMethod
import me.dravomex.network.PriveZoServiceLoadPvpRooms1
import me.dravomex.network.model.PvpRoomsResponse
import app.matcher.TradeServiceHolder as BattleRepository

class BattleRepositoryLoadPvpRooms(
    private val holder: BattleRepository,
    private val league: Int?,
    private val rankInterval: String?,
    private val levelInterval: String?,
) : () -> PvpRoomsResponse {
    override fun invoke(): PvpRoomsResponse {
        return holder.tradeService.request(
            HttpMethod.Get,
            "pvp/room/search",
            PvpRoomsResponse.serializer(),
            PriveZoServiceLoadPvpRooms1(
                league,
                levelInterval,
                rankInterval,
            ),
        )
    }
}
