/*
 * Turns battle lifecycle events into analytics events with string parameters. Start and cancel
 * failures are sealed types whose message becomes the "reason" parameter, and the FromReason
 * methods unwrap that message and forward it to the matching raw-string method. Game initiated,
 * cancel failed and game left go through eventSink, while charged attacks go through the
 * separately injected analytics instance. Sources and battle states are mapped to fixed labels by
 * the describe helpers before logging.
 */
package app.pvp.analytics

import analytics.core.AnalyticsService
import analytics.core.AnalyticsService as EventAnalytics
import battle.BattleState
import kotlin.Pair
import me.dravomex.battle.matcher.League
import me.dravomex.showdown.battle.ConnectionErrorReason
import me.dravomex.showdown.model.ShowdownBattleSource

class BattleEventTracker(
    val eventSink: AnalyticsService,
    val analytics: EventAnalytics
) {

    /**
     * Each message is logged verbatim as the reason, so a ServerStartFailure with a null code
     * yields "server_error_null" through Kotlin string interpolation.
     */
    sealed class StartFailure(val message: String) {
        class ServerStartFailure(code: Int?) : StartFailure("server_error_$code")
        object NoAvailableServerFailure : StartFailure("no_available_game_server")
        object InvalidResponseFailure : StartFailure("invalid_response")
        object InsufficientCoinsFailure : StartFailure("insufficient_coins")
        object IncompleteTeamFailure : StartFailure("incomplete_team")
    }

    /**
     * Mirrors StartFailure for cancellations, and a null server code likewise becomes
     * "server_error_null".
     */
    sealed class CancelFailure(val message: String) {
        class ServerCancelFailure(code: Int?) : CancelFailure("server_error_$code")
        object AlreadyCancelledFailure : CancelFailure("already_cancelled")
        object AlreadyStartedFailure : CancelFailure("already_started")
    }

    /**
     * Sharing trackGameInitiated means failure reasons and reasons passed as raw strings end up in
     * the same event.
     */
    fun trackStartFailureFromReason(
        league: League,
        source: ShowdownBattleSource?,
        failure: StartFailure
    ) = trackGameInitiated(league, source, failure.message)

    /**
     * The source is nullable here, and a null source is logged as "config" by describeSource.
     */
    fun trackGameInitiated(league: League, source: ShowdownBattleSource?, reason: String) =
        eventSink.logEventWithParams(
            EVENT_GAME_INITIATED,
            PROP_LEAGUE to league.analyticsName,
            PROP_SOURCE to describeSource(source),
            PROP_REASON to reason
        )

    fun trackCancelFailureFromReason(
        league: League,
        source: ShowdownBattleSource,
        failure: CancelFailure
    ) = trackCancelFailed(league, source, failure.message)

    /**
     * Unlike game initiation, a cancel always has a concrete non-null source.
     */
    fun trackCancelFailed(league: League, source: ShowdownBattleSource, reason: String) =
        eventSink.logEventWithParams(
            EVENT_GAME_CANCEL_FAILED,
            PROP_LEAGUE to league.analyticsName,
            PROP_SOURCE to describeSource(source),
            PROP_REASON to reason
        )

    /**
     * The battle state is logged as a label from describeBattleState, so a win by timeout is
     * recorded as "current_player_won_by_timeout".
     */
    fun trackGameLeft(league: League, source: ShowdownBattleSource, battleState: BattleState) =
        eventSink.logEventWithParams(
            EVENT_GAME_LEFT,
            PROP_LEAGUE to league.analyticsName,
            PROP_SOURCE to describeSource(source),
            PROP_BATTLE_STATE to describeBattleState(battleState)
        )

    fun trackChargedAttack(
        league: League,
        source: ShowdownBattleSource,
        species: Int,
        variant: Int,
        moveId: Int
    ) {
        // Parameter keys are written inline instead of using the companion constants. Species and
        // variant are joined with a comma, so species 25 with variant 0 gives "25,0". The moveId
        // stays an Int.
        analytics.logEventWithParams(
            EVENT_SHOWDOWN_USER_ACTION,
            Pair("user_action", "charged_attack_initiated"),
            Pair("league", league.analyticsName),
            Pair("source", describeSource(source)),
            Pair("pokemon_dex_variant", "$species,$variant"),
            Pair("move_id", moveId)
        )
    }

    /**
     * Branches are checked in order with inclusive upper bounds in steps of 50. So 50 gives
     * "0-50", 51 gives "51-100", 500 gives "451-500" and 501 gives "500+". Any negative value
     * falls into "0-50".
     */
    fun bucketLabel(value: Long): String = when {
        value <= 50 -> "0-50"
        value <= 100 -> "51-100"
        value <= 150 -> "101-150"
        value <= 200 -> "151-200"
        value <= 250 -> "201-250"
        value <= 300 -> "251-300"
        value <= 350 -> "301-350"
        value <= 400 -> "351-400"
        value <= 450 -> "401-450"
        value <= 500 -> "451-500"
        else -> "500+"
    }

    /**
     * The when is exhaustive over BattleState, so adding a state requires a new label here. Win,
     * Lose and Draw add a timeout variant when byTimeout is set.
     */
    fun describeBattleState(state: BattleState): String = when (state) {
        BattleState.WaitingForOpponent -> "waiting_for_opponent"
        BattleState.GameStart -> "opponent_joined"
        BattleState.Fighting -> "fight_in_progress"
        is BattleState.Win -> if (state.byTimeout) "current_player_won_by_timeout" else "current_player_won"
        is BattleState.Lose -> if (state.byTimeout) "current_player_lost_by_timeout" else "current_player_lost"
        is BattleState.Draw -> if (state.byTimeout) "players_tied_by_timeout" else "players_tied"
        is BattleState.ConnectionError -> {
            // The inner label is prefixed afterwards, so SocketError is logged as
            // "connection_error_socket_error".
            val reasonLabel = when (state.reason) {
                ConnectionErrorReason.SocketError -> "socket_error"
                ConnectionErrorReason.UnsafeClientBody -> "unsafe_client_body"
                ConnectionErrorReason.UnsafeClientActionBody -> "unsafe_client_action_body"
                ConnectionErrorReason.UnexpectedFinishState -> "unexpected_finish_state"
            }
            "connection_error_$reasonLabel"
        }
    }

    /**
     * The null case is the only path to "config" and is reached from game-initiated events.
     */
    fun describeSource(source: ShowdownBattleSource?): String = when (source) {
        null -> "config"
        ShowdownBattleSource.ADS -> "ads"
        ShowdownBattleSource.COIN -> "coin"
        ShowdownBattleSource.FREE -> "free"
    }

    /**
     * Event names and the shared property keys used by the three eventSink methods.
     */
    companion object {
        private const val EVENT_GAME_INITIATED = "pt_showdown_game_initiated"
        private const val EVENT_GAME_CANCEL_FAILED = "pt_showdown_game_cancel_failed"
        private const val EVENT_GAME_LEFT = "pt_showdown_game_left"
        private const val EVENT_SHOWDOWN_USER_ACTION = "pt_showdown_user_action"
        private const val PROP_LEAGUE = "league"
        private const val PROP_SOURCE = "source"
        private const val PROP_REASON = "reason"
        private const val PROP_BATTLE_STATE = "battle_state"
    }
}
