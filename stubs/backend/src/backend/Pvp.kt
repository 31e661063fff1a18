// Backend stand-in (tests and the start command): PvP matcher rooms, PvP history and the showdown's
// matchmaker config.
package backend

import me.dravomex.network.model.*

private const val PVP_ROOM_COST = 5
const val SIMULATION_COST = 3

private fun Store.pvpUser(id: Int) = users[id]!!.let { PvpUser(it.id, it.rank, it.level, it.code, it.username, it.verified != null) }

private fun Store.openRoomOf(u: Int) = pvpRooms.values.firstOrNull { it.owner == u && it.status == PvpRoomStatus.WaitingForOpponent }

private fun Call.pvpRoom() = store.pvpRooms[p()] ?: throw Fail(404, "no such room")

fun Api.pvpRoutes() {
    on("GET", "pvp/room/validation") {
        val u = me(); val open = store.openRoomOf(u.id)
        out(ValidateCreatePvpRoomResponse(true, null, null, open?.id, u.verified != null,
            PvpRoomConfig(true, u.coins >= PVP_ROOM_COST, PVP_ROOM_COST), open?.users?.toList()))
    }
    on("POST", "pvp/room/create") {
        val u = me(); val r = body<CreatePvpRoomRequest>()
        if (r.rank <= 0) return@on out(CreatePvpRoomResponse(false, "rank required", null, null))
        store.openRoomOf(u.id)?.let { return@on out(CreatePvpRoomResponse(false, "room already open", it.id, 2)) }
        if (r.source != PvpRoomCreateSource.Ads && !store.coins(u, -PVP_ROOM_COST, "create_pvp_room"))
            return@on out(CreatePvpRoomResponse(false, "not enough coins", null, 5))
        u.rank = r.rank
        val room = Store.PvpRoom("pvp${store.next()}", u.id, r); store.pvpRooms[room.id] = room
        out(CreatePvpRoomResponse(true, null, room.id))
    }
    on("GET", "pvp/room/search") {
        val u = me(); val league = qi("league")
        out(PvpRoomsResponse(true, null, store.pvpRooms.values.filter { r ->
            r.status == PvpRoomStatus.WaitingForOpponent && (league == null || r.req.league == league) &&
                (q("rank_interval") == null || r.req.rankInterval?.serverValue == q("rank_interval")) &&
                (q("level_interval") == null || r.req.levelInterval?.serverValue == q("level_interval")) && u.id !in store.users[r.owner]!!.blocked
        }.map { PvpRoom(it.id, it.users.map(store::pvpUser), it.req.league, it.status, u.id in it.users) }, u.rank))
    }
    on("GET", "pvp/room/join/{id}") {
        val u = me(); val r = pvpRoom()
        when {
            u.id in r.users -> out(JoinPvpRoomResponse(false, "already joined", 1))
            r.status != PvpRoomStatus.WaitingForOpponent -> out(JoinPvpRoomResponse(false, "room not open", 2))
            else -> {
                r.users += u.id; r.status = PvpRoomStatus.BattleInProgress
                r.conversation = store.conversation(u, r.owner).id
                out(JoinPvpRoomResponse(true, null, null, r.conversation, store.pvpUser(r.owner), r.id))
            }
        }
    }
    on("GET", "pvp/room/{id}") {
        val u = me(); val r = pvpRoom()
        out(PvpRoomInfoResponse(true, null, r.status == PvpRoomStatus.WaitingForOpponent && u.id == r.owner, r.id, r.users.map(store::pvpUser),
            r.req.league, r.req.rankInterval, r.req.levelInterval, r.status, r.conversation, 3000))
    }
    on("DELETE", "pvp/room/{id}") {
        val u = me(); val r = store.pvpRooms[p()] ?: return@on out(BaseResultCodeResponse(false, "no such room", 1))
        if (u.id != r.owner) return@on out(BaseResultCodeResponse(false, "not in room", 3))
        if (r.status == PvpRoomStatus.Canceled) return@on out(BaseResultCodeResponse(false, "already cancelled", 4))
        if (r.status != PvpRoomStatus.WaitingForOpponent) return@on out(BaseResultCodeResponse(false, "room is full", 2))
        r.status = PvpRoomStatus.Canceled
        if (r.req.source != PvpRoomCreateSource.Ads) store.coins(u, PVP_ROOM_COST, "refund")
        out(BaseResultCodeResponse(true))
    }
    on("GET", "pvp/history") {
        val u = me()
        out(PvpHistoryResponse(true, null, store.pvpHistory.filter { it.first == u.id }.map { it.second }
            .sortedWith(compareByDescending<PvpHistoryItem> { it.createDate }.thenByDescending { it.id })))
    }
    on("POST", "pvp/history") {
        val u = me(); val r = body<PvpHistoryCreateRequest>()
        if (r.matchResult == null) return@on out(PvpHistoryCreateResponse(false, "result required", 1))
        val opponent = store.users.values.firstOrNull { it.username == r.opponentUsername }
        store.pvpHistory += u.id to PvpHistoryItem(store.next().toLong(), r.ownerRanking, r.ownerPokemon, r.opponentUsername, opponent?.id,
            r.opponentRanking, r.opponentRating, r.opponentPokemon, store.now().toDouble(), r.matchResult, r.league)
        out(PvpHistoryCreateResponse(true))
    }
    on("GET", "matchmaker/config") {
        val u = me()
        out(PvpShowdownConfigResponse(u.coins >= SIMULATION_COST, SIMULATION_COST, true))
    }
}
