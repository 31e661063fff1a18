/*
 * Runs one PvP battle session over a websocket. Outgoing requests are serialized to JSON and sent,
 * and each incoming text message is decoded into a server response and routed by its type. Game
 * state and server state responses feed the observable values that callers watch, and socket
 * errors go to connectionEvents. User action responses only feed sampled latency analytics.
 * connect must be called first: it registers the message handler, opens the socket and sends a
 * timestamp request. The reply to that request sets clockOffset, which createTimeTraceRequest and
 * the trace analytics use to move times between the local and server clocks.
 */
package me.dravomex.showdown

import com.badoo.reaktive.observable.subscribe
import app.logging2.ErrorReporter
import alert.support.DateFormatting
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import app.logging.Logger2
import me.dravomex.network.RxWebSocket
import me.dravomex.showdown.model.GameState
import me.dravomex.showdown.model.GameStateResponse
import me.dravomex.showdown.model.ServerState
import me.dravomex.showdown.model.ServerStateResponse
import me.dravomex.showdown.model.ShowdownClientRequest
import me.dravomex.showdown.model.ShowdownServerResponse
import me.dravomex.showdown.model.TimestampRequest
import me.dravomex.showdown.model.TimestampResponse
import me.dravomex.showdown.model.UserAction
import me.dravomex.showdown.model.UserActionRequest
import me.dravomex.showdown.model.UserActionResponse
import app.pvp.analytics.BattleEventTracker
import app.state.AtomicObservableValue
import app.state.ObservableValue
import kotlin.random.Random

/**
 * Client for a PvP showdown battle. Handles the websocket and handles/sends messages.
 */
class PvpShowdownClient(
    val playerId: Int,
    private val battleId: String,
    val webSocket: RxWebSocket,
    private val pvpShowdownAnalytics: BattleEventTracker,
    private val firebaseCrashlytics: ErrorReporter,
    private val dateUtils: DateFormatting,
    private val logger: Logger2,
    val onLog: (String) -> Unit
) {

    /**
     * ignoreUnknownKeys lets responses carry fields the models lack without failing to decode, and
     * encodeDefaults makes outgoing requests include properties left at their default values.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        encodeDefaults = true
    }

    /**
     * One source of request ids shared by timestamp and user action requests; the first id issued
     * is 1.
     */
    private var requestCounter = 1L

    /**
     * Emits any game state updates being received.
     */
    val gameStateFlow: ObservableValue<GameState?> = AtomicObservableValue(null)

    /**
     * Emits any server states received.
     */
    val serverStateFlow: ObservableValue<ServerState> =
        AtomicObservableValue(ServerState.WaitingForOpponent)

    /**
     * Stays null until the socket reports an error; completion of the socket is not reported here,
     * it completes serverStateFlow instead.
     */
    val connectionEvents: ObservableValue<ConnectionEvent?> = AtomicObservableValue(null)
    /**
     * Local time at which the timestamp request was sent, used as the start of the round trip when
     * its reply arrives.
     */
    private var timestampSentAt: Long = dateUtils.getCurrentTime()
    /**
     * Id of the timestamp request in flight; only a TimestampResponse whose token equals it
     * updates clockOffset.
     */
    private var pendingTimestampId: Long = 0
    /**
     * Local clock minus server clock, in the units getCurrentTime returns; it stays 0 until the
     * timestamp reply is handled.
     */
    var clockOffset: Long = 0
        private set

    sealed class ConnectionEvent {
        data class SocketError(val message: String?) : ConnectionEvent()
    }

    /**
     * Connects the client to the event channel which allows the event stream to start being received.
     */
    fun connect() {
        webSocket.messages
            .subscribe(
                onError = {
                    logger.error("PvpShowdownClient", "[error][${it.message}]")
                    connectionEvents.onNext(ConnectionEvent.SocketError(it.message))
                },
                onComplete = {
                    serverStateFlow.onComplete()
                },
            ) { message ->
                logger.error("PvpShowdownClient", "[response][$message]")
                onLog("[${dateUtils.getCurrentTime()}][response][$message]")
                // When decoding throws a SerializationException, the error is reported and event
                // becomes null, which falls to the empty else branch, so that message is dropped.
                val event = try {
                    json.decodeFromString(ShowdownServerResponse.serializer(), message)
                } catch (e: SerializationException) {
                    firebaseCrashlytics.recordError(PvpShowdownClientSerializationError(e))
                    null
                }

                when (event) {
                    is GameStateResponse -> {
                        // A null payload emits nothing; the latency trace is optional, and the
                        // state is emitted whether or not the trace is present.
                        event.payload?.let { gameState ->
                            event.timeTraceInfo?.let { s ->
                                val timestamp0 = s.t0
                                val timestamp1 = s.t1
                                val timestamp2 = s.t2
                                if (timestamp0 != null && timestamp1 != null && timestamp2 != null) {
                                    // nextInt(10) yields 0 to 9, so this test passes only for 0,
                                    // and about one response in ten is traced.
                                    if (Random.nextInt(10) <= 0) {
                                        // These differences are taken between the timestamps as
                                        // received, without applying clockOffset.
                                        pvpShowdownAnalytics.analytics.logEventWithParams(
                                            "pt_showdown_time_trace",
                                            "trace_type" to "game_state",
                                            "battle_id" to battleId,
                                            "t1-t0" to pvpShowdownAnalytics.bucketLabel(timestamp1 - timestamp0),
                                            "t2-t1" to pvpShowdownAnalytics.bucketLabel(timestamp2 - timestamp1),
                                            "t2-t0" to pvpShowdownAnalytics.bucketLabel(timestamp2 - timestamp0),
                                        )
                                    }
                                }
                            }
                            gameStateFlow.onNext(gameState)
                        }
                    }

                    is ServerStateResponse -> {
                        event.payload?.let { payload ->
                            serverStateFlow.onNext(payload)
                        }
                    }

                    is UserActionResponse -> {
                        // User action replies update no flow. The trace is logged only when all
                        // four timestamps are present and the same one-in-ten sample passes.
                        event.timeTraceInfo?.let { s ->
                            val state = event.userActionType
                            s.t0?.let { time0 ->
                                s.t1?.let { time1 ->
                                    s.t2?.let { time2 ->
                                        s.t3?.let { time3 ->
                                            if (Random.nextInt(10) <= 0) {
                                                // Adding clockOffset turns server-clock times into
                                                // local-clock times so they can be compared with
                                                // now. t0 was sent by createTimeTraceRequest as
                                                // local time minus clockOffset, so sentTime gets
                                                // back the local send time.
                                                val sentTime = time0 + clockOffset
                                                val ackTime = time1 + clockOffset
                                                val irTime = time2 + clockOffset
                                                val timeTrace2Time = time3 + clockOffset
                                                val now = dateUtils.getCurrentTime()
                                                pvpShowdownAnalytics.analytics.logEventWithParams(
                                                    "pt_showdown_time_trace",
                                                    "trace_type" to "user_action",
                                                    "battle_id" to battleId,
                                                    "user_action" to (state ?: "unknown"),
                                                    "t1-t0" to pvpShowdownAnalytics.bucketLabel(ackTime - sentTime),
                                                    "t2-t1" to pvpShowdownAnalytics.bucketLabel(irTime - ackTime),
                                                    "t3-t2" to pvpShowdownAnalytics.bucketLabel(timeTrace2Time - irTime),
                                                    "t4-t3" to pvpShowdownAnalytics.bucketLabel(now - timeTrace2Time),
                                                    "t4-t0" to pvpShowdownAnalytics.bucketLabel(now - sentTime),
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }

                    is TimestampResponse -> {
                        // Ignored when the payload or token is null, or when the token belongs to
                        // a different request.
                        event.payload?.let { timestamp ->
                            event.token?.let { s ->
                                if (pendingTimestampId == s) {
                                    // Offset between local and server clock, assuming a symmetric round trip.
                                    val now = dateUtils.getCurrentTime()
                                    // Example: the request is sent at local 1000, the server
                                    // timestamp is 5040 and the reply arrives at local 1100. The
                                    // server time at the reply is estimated as 5040 + 50 = 5090,
                                    // so clockOffset = (1100 - 5040) - 50 = -3990, which is local
                                    // minus server.
                                    clockOffset =
                                        (now - timestamp.timestamp) - ((now - timestampSentAt) / 2)
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }

        webSocket.connect()
        // Taken right before the request is built and sent, so the measured round trip starts at
        // the send.
        timestampSentAt = dateUtils.getCurrentTime()
        pendingTimestampId = nextRequestId()
        sendRequest(TimestampRequest(pendingTimestampId))
    }

    /**
     * Post-increment returns the current value and then advances it, so successive calls give 1,
     * 2, 3 and so on.
     */
    fun nextRequestId(): Long {
        return requestCounter++
    }

    /**
     * Stamps t0 in server time, as local time minus clockOffset. Before the timestamp reply
     * arrives clockOffset is 0, so t0 is plain local time.
     */
    fun createTimeTraceRequest(): UserActionRequest.TimeTraceRequest {
        return UserActionRequest.TimeTraceRequest(
            t0 = dateUtils.getCurrentTime() - clockOffset
        )
    }

    /**
     * Serializes the request, logs it and sends it over the websocket.
     */
    fun sendRequest(request: ShowdownClientRequest) {
        val message = json.encodeToString(ShowdownClientRequest.serializer(), request)
        logger.debug("PvpShowdownClient", "[request][$message]", null)
        onLog("[${dateUtils.getCurrentTime()}][request][$message]")

        // The same JSON text is logged and passed to onLog before it is sent.
        webSocket.sendMessage(message)
    }

    /**
     * Each call takes a fresh request id and a new time trace stamp, so no two sends share a
     * token.
     */
    fun sendStartChargedMove(moveIndex: Int) {
        val request = UserActionRequest(
            token = nextRequestId(),
            timeTraceInfo = createTimeTraceRequest(),
            payload = UserAction.StartChargedMove(playerId, moveIndex),
        )
        sendRequest(request)
    }

    /**
     * Wraps the decoding failure so that it is reported under its own type.
     */
    class PvpShowdownClientSerializationError(e: Throwable) : Throwable(e)
}
