/*
 * Sends PvP room and rank-edit analytics events through the AnalyticsService's logEventWithParams,
 * each as a fixed event name plus key-value pairs. Each report method takes a failure-reason enum
 * and forwards its string value to the matching log method. That log method flattens an info data
 * class into event parameters. The class keeps no mutable state beyond the two services it gets at
 * construction, and the calls need no particular order.
 */
package me.dravomex.battle

import analytics.core.AnalyticsService
import events.EventSender

class BattleAnalytics(val analytics: AnalyticsService, val eventTracker: EventSender) {

    /** The analytics service under the name the room handlers read. */
    val tracker: AnalyticsService get() = analytics

    /**
     * Each constant's string, not its Kotlin name, is what lands in the "reason" parameter of
     * pt_pvp_ranking_edit_failed.
     */
    enum class EditRankFailureReason(val value: String) {
        ValidationError("validation_error"),
        NotAuthorized("not_authorized"),
        ServerError("server_error"),
        ServerErrorWithMessage("server_error_with_message")
    }

    /**
     * The values for a cancel-failed event; duration is logged under the key "screen_duration".
     */
    data class CancelPvpRoomInfoAtom(
        public val hostRank : Int,
        public val league : String,
        public val opponentRankInterval: String,
        public val opponentLevelInterval: String,
        public val duration: Int
    )

    /**
     * coinsSpent goes out under the plain key "value", next to the rewarded-video flag.
     */
    data class CreatePvpRoomInfoAtom(
        public val hostRank : Int,
        public val league : String,
        public val opponentRankInterval: String,
        public val opponentLevelInterval: String,
        public val coinsSpent: Int,
        public val isRewardedVideoWatched: Boolean
    )

    /**
     * rankInterval and levelInterval are logged under "opponent_rank" and "opponent_level", the
     * same keys the create and cancel events use, so all three events share those columns.
     */
    data class JoinPvpRoomInfoAtom(
        public val hostRank : Int,
        public val league : String,
        public val rankInterval: String,
        public val levelInterval: String
    )


    /**
     * Each constant's string becomes the "reason" of pt_pvp_battle_create_failed; for example,
     * InsufficientCoin is logged as "insufficient_coin".
     */
    enum class PvpRoomCreateFailReason(val value: String) {
        NetworkError("network_error"),
        ServerError("server_error"),
        ServerErrorWithMessage("server_error_with_message"),
        UserNotAuthenticated("user_not_authenticated"),
        UserAlreadyInRoom("user_already_in_another_room"),
        JoinIntervalTimeNotPassed("join_interval_seconds_not_passed"),
        NoWelsaLix("user_doesnt_have_friendship_code"),
        InsufficientCoin("insufficient_coin")
    }

    enum class JoinPvpRoomFailureReason(val value: String) {
        ValidationError("validation_error"),
        NotAuthorized("not_authorized"),
        ServerError("server_error"),
        ServerErrorWithMessage("server_error_with_message"),
        BattleInProgress("battle_in_progress"),
        BattleCanceled("battle_canceled"),
        UserNotVerified("user_not_verified"),
        UserHasOpenBattle("user_has_open_battle"),
        UserNotWaitedForInterval("user_not_waited_for_join_pvp_interval"),
        BattleRoomFull("battle_room_full"),
        UserHasNoWelsaLix("user_has_no_friendship_code"),
        UserHasNoRank("user_has_no_rank")
    }

    enum class PvpRoomCancelFailReason(val value: String) {
        NetworkError("network_error"),
        ServerError("server_error"),
        ServerErrorWithMessage("server_error_with_message"),
        InvalidRoomId("invalid_room_id"),
        RoomIsFull("room_is_full"),
        UserNotInRoom("user_not_in_room"),
        AlreadyCancelledRoom("room_already_cancelled")
    }

    /**
     * Public report methods take the enum and pass its string to a private logger, so "reason"
     * only ever holds one of the listed values.
     * A request that fails unanswered logs its error's category instead, through the public
     * logger its error handler calls.
     */
    fun reportRankEditFailed(rank: Int, reason: EditRankFailureReason) {
        logRankEditFailed(rank, reason.value)
    }

    /**
     * Being public, this accepts any string, so a caller can log a reason outside
     * EditRankFailureReason.
     */
    fun logRankEditFailed(rank: Int, reason: String) {
        analytics.logEventWithParams(
                "pt_pvp_ranking_edit_failed",
                "rank" to rank,
                "reason" to reason)
    }

    /**
     * Only the rank is logged on success; there is no reason parameter.
     */
    fun reportRankEdited(rank: Int) {
        analytics.logEventWithParams(
                "pt_pvp_ranking_edited",
                "rank" to rank)
    }

    fun reportCreateFailed(infoAtom: CreatePvpRoomInfoAtom, reason: PvpRoomCreateFailReason) {
        logCreateFailed(infoAtom, reason.value)
    }

    /**
     * Public like logRankEditFailed, so the reason here can also be a free string rather than an
     * enum value.
     */
    fun logCreateFailed(infoAtom: CreatePvpRoomInfoAtom, reason: String) {
        analytics.logEventWithParams(
            "pt_pvp_battle_create_failed",
            "host_rank" to infoAtom.hostRank,
            "league" to infoAtom.league,
            "opponent_rank" to infoAtom.opponentRankInterval,
            "opponent_level" to infoAtom.opponentLevelInterval,
            "value" to infoAtom.coinsSpent,
            "rewarded_video_watched" to infoAtom.isRewardedVideoWatched,
                "reason" to reason)
    }

    fun reportCancelFailed(infoAtom: CancelPvpRoomInfoAtom, reason: PvpRoomCancelFailReason) {
        logCancelFailed(infoAtom, reason.value)
    }

    /**
     * Sends the same host and interval fields as the create event, but with screen_duration in
     * place of the coin and video fields.
     */
    fun logCancelFailed(infoAtom: CancelPvpRoomInfoAtom, reason: String) {
        analytics.logEventWithParams(
            "pt_pvp_battle_cancel_failed",
            "host_rank" to infoAtom.hostRank,
            "league" to infoAtom.league,
            "opponent_rank" to infoAtom.opponentRankInterval,
            "opponent_level" to infoAtom.opponentLevelInterval,
            "screen_duration" to infoAtom.duration,
            "reason" to reason)
    }

    fun reportJoinFailed(infoAtom: JoinPvpRoomInfoAtom, reason: JoinPvpRoomFailureReason) {
        logJoinFailed(infoAtom, reason.value)
    }

    /**
     * Unlike the other log methods, this one is private, so join-failure reasons can only come
     * from JoinPvpRoomFailureReason through reportJoinFailed.
     */
    private fun logJoinFailed(infoAtom: JoinPvpRoomInfoAtom, reason: String) {
        analytics.logEventWithParams(
            "pt_pvp_battle_join_failed",
            "host_rank" to infoAtom.hostRank,
            "league" to infoAtom.league,
            "opponent_rank" to infoAtom.rankInterval,
            "opponent_level" to infoAtom.levelInterval,
            "reason" to reason)
    }

}
