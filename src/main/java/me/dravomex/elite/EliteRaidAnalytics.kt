/*
 * Logs failures of gym creation, joining and leaving as analytics events carrying a reason
 * parameter, with joins also carrying the flow that was used. Each on* method turns an enum cause
 * into its string value and hands it to the matching send* method, which also accepts any
 * free-form reason string. The event names and parameter keys are fixed strings passed to
 * logEventWithParams.
 */
package me.dravomex.elite

import analytics.core.AnalyticsService

class EliteRaidAnalytics(val analytics: AnalyticsService) {
    fun sendGymCreateFailed(reason: String) {
        analytics.logEventWithParams("pt_gym_create_failed", "reason" to reason)
    }

    enum class GymCreateFailReason(val value: String) {
        NetworkError("network_error"),
        ServerError("server_error"),
        ServerErrorWithMessage("server_error_with_message"),
        /**
         * The logged value is invalid_parameters, not a form of the constant's name.
         */
        InvalidUrl("invalid_parameters"),
        AlreadyMember("already_member");
    }

    fun onGymCreateFailed(cause: GymCreateFailReason) {
        sendGymCreateFailed(cause.value)
    }

    enum class JoinFlow(val value: String) {
        ShareToken("share_token"),
        DeepLink("deep_link"),
        MapSearch("map_search"),
        MapSearchFallback("map_search_fallback"),
        Invalid("invalid");
    }

    /**
     * Sends both the flow and the reason in a single event, so a join failure is logged together
     * with how the join was attempted.
     */
    fun sendGymJoinFailed(flow: JoinFlow, reason: String) {
        analytics.logEventWithParams("pt_gym_join_failed", "flow" to flow.value, "reason" to reason)
    }

    enum class GymJoinFailReason(val value: String) {
        NetworkError("network_error"),
        ServerError("server_error"),
        ServerErrorWithMessage("server_error_with_message"),
        GymNotExists("gym_not_exists"),
        AlreadyJoined("already_joined");
    }

    /**
     * Maps the typed cause to its string, for example AlreadyJoined becomes already_joined.
     */
    fun onGymJoinFailed(flow: JoinFlow, cause: GymJoinFailReason) {
        sendGymJoinFailed(flow, cause.value)
    }

    fun sendGymLeaveFailed(reason: String) {
        analytics.logEventWithParams("pt_gym_leave_failed", "reason" to reason)
    }

    enum class GymLeaveFailReason(val value: String) {
        NetworkError("network_error"),
        ServerError("server_error"),
        ServerErrorWithMessage("server_error_with_message"),
        NotAMember("not_a_member"),
        GymNotExists("gym_not_exists");
    }

    fun onGymLeaveFailed(cause: GymLeaveFailReason) {
        sendGymLeaveFailed(cause.value)
    }
}
