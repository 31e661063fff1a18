/*
 * Creates a PvP room by posting rank, league, optional rank and level intervals and an optional
 * source to pvp/room/create. createPvpRoom passes its arguments unchanged, in the same order, to
 * the operation and runs it through tradeStore.single.
 */
package me.dravomex.battle

import me.dravomex.network.HttpMethod
import me.dravomex.network.model.CreatePvpRoomRequest
import me.dravomex.network.model.CreatePvpRoomResponse
import me.dravomex.network.model.LevelInterval
import me.dravomex.network.model.PvpRoomCreateSource
import me.dravomex.network.model.RankInterval
import app.matcher.TradeServiceHolder as BattleRepository

class BattleRepositoryCreatePvpRoom(
    private val holder: BattleRepository,
    private val rank: Int,
    private val league: Int,
    private val rankInterval: RankInterval?,
    private val levelInterval: LevelInterval?,
    private val source: PvpRoomCreateSource?,
) : () -> CreatePvpRoomResponse {
    override fun invoke(): CreatePvpRoomResponse {
        // Positional arguments; rank and league are both Int, so a swap compiles and sends the
        // values in the wrong fields.
        val request = CreatePvpRoomRequest(
            rank,
            league,
            rankInterval,
            levelInterval,
            source,
        )
        return holder.tradeService.requestWithBody(
            HttpMethod.Post,
            "pvp/room/create",
            CreatePvpRoomRequest.serializer(),
            CreatePvpRoomResponse.serializer(),
            { request },
        )
    }
}

/**
 * Each call builds a new operation bound to this holder, so repeated calls issue separate create
 * requests.
 */
fun BattleRepository.createPvpRoom(
    rank: Int,
    league: Int,
    rankInterval: RankInterval?,
    levelInterval: LevelInterval?,
    source: PvpRoomCreateSource?,
) = tradeStore.single(operation = BattleRepositoryCreatePvpRoom(this, rank, league, rankInterval, levelInterval, source))
