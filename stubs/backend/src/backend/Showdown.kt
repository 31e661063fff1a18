// Backend stand-in (tests and the start command): the PvP showdown's matchmaker (matchmaker/find, matchmaker/cancel)
// the team's silhouette images (pokemon/silhouette_images), and its battle server at ws://127.0.0.1:<port>/, speaking the app's own showdown model classes.
// The battle is computed here from the teams and actions the players send, by the stand-in's own simple rules:
// max HP = level x 4 + stamina IV x 2; a fast move deals max(1, level / 5 + attack IV / 3 - defence IV / 5) and
// gives 10 energy; a charged move needs 50 energy and deals that damage x (3 + charge stage), or 1 when shielded
// (2 shields each); a voluntary switch waits 20 turns; the game starts 2 s after both teams are in; every action is one turn, and after 500 turns the side with
// more HP left wins by timeout.
package backend

import io.ktor.server.routing.Route
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.dravomex.network.model.BaseResultCodeResponse
import me.dravomex.showdown.model.*
import java.util.WeakHashMap
import kotlin.math.max
import kotlin.math.roundToInt

private const val FULL_ENERGY = 50
private const val TURN_LIMIT = 500
private const val START_DELAY_MS = 2000L

private class Side(val userId: Int, val team: List<PvpShowdownPokemon>) {
    val hp = team.map { maxHp(it) }.toIntArray()
    val energy = IntArray(team.size)
    var current = 0
    var shields = 2
    var state = PlayerGameState.Fighting
    var switchCd = 0
    var charging: Int? = null
    var shieldUp = false
    val pokemon get() = team[current]
    val alive get() = hp.count { it > 0 }
}

private fun maxHp(p: PvpShowdownPokemon) = (p.level * 4 + p.staminaIV * 2).roundToInt()
private fun damage(a: PvpShowdownPokemon, d: PvpShowdownPokemon) = max(1, (a.level / 5).toInt() + a.attackIV / 3 - d.defenceIV / 5)

private class Battle(val id: String, val league: Int) {
    val players = mutableListOf<Pair<Int, ShowdownBattleSource>>()
    var cancelled = false
    val sides = linkedMapOf<Int, Side>()
    val sockets = mutableMapOf<Int, DefaultWebSocketServerSession>()
    var turn = 0
    var log = listOf<BattleLog>()
    var result: GameState.Finished? = null
}

private val battlesByStore = WeakHashMap<Store, MutableMap<String, Battle>>()
private val Store.battles get() = battlesByStore.getOrPut(this) { linkedMapOf() }

fun Api.showdownRoutes() {
    on("POST", "matchmaker/find") {
        val u = me(); val r = body<FindPvpSimulatorBattleRequest>()
        if (r.source == ShowdownBattleSource.COIN && !store.coins(u, -SIMULATION_COST, "pvp_showdown"))
            return@on out(FindPvpSimulatorBattleResponse(false, "not enough coins", 4))
        val b = store.battles.values.firstOrNull { b -> !b.cancelled && b.league == r.league && b.players.size == 1 && b.players[0].first != u.id }
            ?: Battle("sd${store.next()}", r.league).also { store.battles[it.id] = it }
        b.players += u.id to r.source
        out(FindPvpSimulatorBattleResponse(true, null, null, WebSocketInfo("127.0.0.1", store.port), "${b.id}:${u.id}", b.id))
    }
    on("DELETE", "matchmaker/cancel/{id}") {
        val u = me(); val b = store.battles[p()] ?: throw Fail(404, "no such battle")
        val mine = b.players.firstOrNull { it.first == u.id } ?: return@on out(BaseResultCodeResponse(false, "not in battle", 3))
        when {
            b.cancelled -> out(BaseResultCodeResponse(false, "already cancelled", 1))
            b.players.size > 1 -> out(BaseResultCodeResponse(false, "already started", 2))
            else -> {
                b.cancelled = true
                if (mine.second == ShowdownBattleSource.COIN) store.coins(u, SIMULATION_COST, "refund")
                out(BaseResultCodeResponse(true))
            }
        }
    }
}

/** Each pokemon's silhouette image, at a path of the stand-in named by dex, variant and shininess (the list keeps the request's order). */
fun Api.silhouetteRoutes() {
    on("POST", "pokemon/silhouette_images") {
        me()
        out(PokemonSilhouetteImagesResponse(true, null, body<PokemonSilhouetteImagesRequest>().pokemonList.map {
            PokemonSilhouetteDefinitionWithUrl(it.dex, it.variantId, it.isShiny,
                "${store.baseUrl()}/silhouette/${it.dex}_${it.variantId ?: 0}${if (it.isShiny) "_shiny" else ""}.png")
        }))
    }
}

/** The battle server: one WebSocket per player; the team request names the player, whose battle the matchmaker gave. */
fun Route.showdownSocket(store: Store) = webSocket("/") {
    send(Frame.Text(J.encodeToString(ShowdownServerResponse.serializer(), ServerStateResponse(null, ServerState.Connected))))
    for (frame in incoming) {
        if (frame !is Frame.Text) continue
        val t1 = System.currentTimeMillis()
        val replies = synchronized(store) { handle(store, this, J.decodeFromString(ShowdownClientRequest.serializer(), frame.readText()), t1) }
        // a player who has left misses the message; the others still get theirs
        for ((to, msg) in replies) runCatching { to.send(Frame.Text(J.encodeToString(ShowdownServerResponse.serializer(), msg))) }
        replies.firstNotNullOfOrNull { (it.second as? ServerStateResponse)?.payload as? ServerState.GameStart }?.let { start ->
            launch {
                delay(start.gameStartTimestampMs!! - System.currentTimeMillis())
                val sends = synchronized(store) {
                    store.battles.values.firstOrNull { b -> b.sockets.values.contains(this@webSocket) }?.let { b -> b.sockets.values.toList() to (b.result ?: fighting(b)) }
                }
                sends?.let { (sockets, state) -> sockets.forEach { runCatching { it.send(Frame.Text(J.encodeToString(ShowdownServerResponse.serializer(), GameStateResponse(null, null, state)))) } } }
            }
        }
        if (replies.any { (_, m) -> m is GameStateResponse && m.payload is GameState.Finished }) replies.map { it.first }.toSet().forEach { it.close() }
    }
}

private fun handle(store: Store, ws: DefaultWebSocketServerSession, req: ShowdownClientRequest, t1: Long): List<Pair<DefaultWebSocketServerSession, ShowdownServerResponse>> {
    val now = System.currentTimeMillis()
    return when (req) {
        is TimestampRequest -> listOf(ws to TimestampResponse(req.token, Timestamp(now)))
        is PokemonTeamRequest -> {
            val id = req.payload.userId
            val b = store.battles.values.lastOrNull { b -> !b.cancelled && b.result == null && b.players.any { it.first == id } }
            if (b == null || req.payload.pokemonList.isEmpty()) return listOf(ws to ServerStateResponse(req.token, ServerState.ServerFull))
            b.sides[id] = Side(id, req.payload.pokemonList); b.sockets[id] = ws
            if (b.sides.size < 2) return listOf(ws to ServerStateResponse(req.token, ServerState.WaitingForOpponent))
            // the game starts a moment after both teams are in; the first fighting state goes out then (showdownSocket)
            val start = ServerState.GameStart(now + START_DELAY_MS, fighting(b))
            b.sockets.values.map { it to ServerStateResponse(null, start) }
        }
        is UserActionRequest -> {
            val b = store.battles.values.lastOrNull { b -> b.result == null && b.sockets.values.contains(ws) } ?: return emptyList()
            val type = apply(b, req.payload)
            val t2 = System.currentTimeMillis()
            val ack = ws to UserActionResponse(req.token, UserActionTimeTrace(req.timeTraceInfo?.t0, t1, t2, System.currentTimeMillis()), type)
            val state: GameState = b.result ?: fighting(b)
            listOf(ack) + b.sockets.values.map { it to GameStateResponse(null, GameStateTimeTrace(req.timeTraceInfo?.t0, t1, t2), state) }
        }
    }
}

private fun fighting(b: Battle): GameState.Fighting {
    val (p1, p2) = b.sides.values.toList()
    fun player(s: Side) = PlayerState(s.userId, s.current, s.state, s.shields, s.alive, s.switchCd, s.team.mapIndexed { i, p ->
        PokemonState(p.dex, null, p.variant, maxHp(p), s.hp[i], s.energy[i], p.fastMoveId, p.chargedMoveId, p.chargedMove2Id, p.isShadow, p.isShiny)
    })
    return GameState.Fighting(b.log, b.turn, player(p1), player(p2))
}

/** Applies one player's action and returns its type name; actions the state doesn't allow change nothing. */
private fun apply(b: Battle, action: UserAction): String {
    val me = b.sides[userOf(action)] ?: return "unknown"
    val foe = b.sides.values.first { it !== me }
    b.log = emptyList()
    val type = when (action) {
        is UserAction.FastMove -> "fast_move".also {
            if (me.state != PlayerGameState.Fighting) return@also
            hit(b, me, foe, damage(me.pokemon, foe.pokemon), false, false)
            me.energy[me.current] = minOf(100, me.energy[me.current] + 10)
        }
        is UserAction.StartChargedMove -> "charged_move".also {
            if (me.state != PlayerGameState.Fighting || me.energy[me.current] < FULL_ENERGY) return@also
            me.charging = action.moveIndex; me.state = PlayerGameState.ChargingAttack; foe.state = PlayerGameState.IncomingAttack
        }
        is UserAction.UseShield -> "use_shield".also { if (me.state == PlayerGameState.IncomingAttack && me.shields > 0) me.shieldUp = true }
        is UserAction.FinalizeChargedMove -> "charged_move_end".also {
            if (me.charging == null) return@also
            me.energy[me.current] -= FULL_ENERGY; me.charging = null
            me.state = PlayerGameState.Fighting; foe.state = PlayerGameState.Fighting
            val shielded = foe.shieldUp.also { foe.shieldUp = false }
            if (shielded) foe.shields--
            hit(b, me, foe, if (shielded) 1 else damage(me.pokemon, foe.pokemon) * (3 + action.chargeStage), true, shielded)
        }
        is UserAction.SwitchPokemon -> "switch_pokemon".also {
            val forced = me.state == PlayerGameState.SwitchingPokemon
            if (me.hp.getOrNull(action.pokemonIndex)?.takeIf { it > 0 } == null || (!forced && b.turn < me.switchCd)) return@also
            me.current = action.pokemonIndex
            if (!forced) me.switchCd = b.turn + 20
            me.state = PlayerGameState.Fighting; foe.state = PlayerGameState.Fighting
        }
    }
    if (++b.turn >= TURN_LIMIT && b.result == null) {
        val (l, r) = b.sides.values.toList()
        b.result = GameState.Finished(if (l.hp.sum() == r.hp.sum()) null else maxOf(l, r, compareBy { it.hp.sum() }).userId, "timeout")
    }
    return type
}

private fun hit(b: Battle, me: Side, foe: Side, dmg: Int, charged: Boolean, shielded: Boolean) {
    val a = me.pokemon; val d = foe.pokemon
    foe.hp[foe.current] = max(0, foe.hp[foe.current] - dmg)
    b.log = listOf(if (charged) BattleLog.ChargedMove(shielded, a.chargedMoveId, me.userId, foe.userId, a.dex, d.dex, a.variant, d.variant)
        else BattleLog.FastMove(a.fastMoveId, me.userId, foe.userId, a.dex, d.dex, a.variant, d.variant))
    if (foe.hp[foe.current] > 0) return
    if (foe.alive == 0) b.result = GameState.Finished(me.userId, "fainted")
    else { foe.state = PlayerGameState.SwitchingPokemon; me.state = PlayerGameState.OpponentSwitchingPokemon }
}

private fun userOf(a: UserAction) = when (a) {
    is UserAction.FastMove -> a.userId
    is UserAction.StartChargedMove -> a.userId
    is UserAction.FinalizeChargedMove -> a.userId
    is UserAction.UseShield -> a.userId
    is UserAction.SwitchPokemon -> a.userId
}
