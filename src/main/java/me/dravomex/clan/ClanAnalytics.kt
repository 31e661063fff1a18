/*
 * Sends analytics events for failed clan operations. Each report method logs a fixed event name
 * with a "reason" parameter taken from a failure enum's value string. The create, kick and
 * join-request-send reports also add context parameters. The nested enums hold the exact
 * snake_case strings that reach the tracker, so renaming an entry leaves logged data unchanged,
 * but editing its string changes it. The methods share no state beyond the tracker and can be
 * called in any order.
 */
package me.dravomex.clan

import analytics.core.AnalyticsService as AnalyticsTracker

class ClanAnalytics(val analytics: AnalyticsTracker) {

    fun reportCreateFailed(logo: String, color: String, worldwideVisible: Boolean, reason: ClanCreateFailReason) {
        // Visibility is reduced to two tags: true logs location "worldwide" and false logs "area".
        // The logo and color strings are passed through unchanged.
        val locationTag = if (worldwideVisible) "worldwide" else "area"
        // The pairs are spread into the vararg parameters, so the event carries four separate
        // parameters, in the same form the one-parameter reports pass directly.
        analytics.logEventWithParams(
            event = "pt_clan_create_failed",
            *arrayOf(
                "logo" to logo,
                "color" to color,
                "location" to locationTag,
                "reason" to reason.value,
            )
        )
    }

    fun reportLeaveFailed(reason: ClanLeftFailReason) {
        analytics.logEventWithParams(
            event = "pt_clan_leave_failed",
            "reason" to reason.value,
        )
    }

    fun reportMemberKickFailed(banPlayer: Boolean, reason: ClanMemberKickFailReason) {
        // The ban flag picks the method tag: banPlayer = true logs "kick_and_ban" and false logs
        // "kick".
        analytics.logEventWithParams(
            event = "pt_clan_member_kick_failed",
            *arrayOf(
                "method" to if (banPlayer) "kick_and_ban" else "kick",
                "reason" to reason.value,
            )
        )
    }

    fun reportJoinRequestAcceptFailed(reason: ClanActionFailReason) {
        analytics.logEventWithParams(
            event = "pt_clan_join_request_accept_failed",
            "reason" to reason.value,
        )
    }

    fun reportJoinRequestDenyFailed(reason: ClanActionFailReason) {
        analytics.logEventWithParams(
            event = "pt_clan_join_request_deny_failed",
            "reason" to reason.value,
        )
    }

    /**
     * The flow parameter logs the JoinFlow entry's string; for example, JoinFlow.MapSearchFallback
     * is sent as "map_search_fallback".
     */
    fun reportJoinRequestSendFailed(flow: JoinFlow, reason: ClanJoinRequestFailReason) {
        analytics.logEventWithParams(
            event = "pt_clan_join_request_send_failed",
            *arrayOf(
                "flow" to flow.value,
                "reason" to reason.value,
            )
        )
    }

    fun reportJoinRequestWithdrawFailed(reason: ClanActionFailReason) {
        analytics.logEventWithParams(
            event = "pt_clan_join_request_withdraw_failed",
            "reason" to reason.value,
        )
    }

    enum class JoinFlow(val value: String) {
        ShareToken("share_token"),
        DeepLink("deep_link"),
        TextSearch("text_search"),
        MapSearch("map_search"),
        MapSearchFallback("map_search_fallback"),
        Invalid("invalid"),
    }

    enum class ClanMemberKickFailReason(val value: String) {
        NetworkError("network_error"),
        ServerError("server_error"),
        ServerErrorWithMessage("server_error_with_message"),
        NotAuthorized("not_authorized"),
        NotInClan("not_in_clan"),
        InvalidParameters("invalid_parameters")
    }

    enum class ClanLeftFailReason(val value: String) {
        NetworkError("network_error"),
        ServerError("server_error"),
        ServerErrorWithMessage("server_error_with_message"),
        OwnerCannotLeave("owner_cannot_leave"),
        NotAMember("not_a_member"),
        ClanNotExists("clan_not_exists"),
    }

    enum class ClanJoinRequestFailReason(val value: String) {
        NetworkError("network_error"),
        ServerError("server_error"),
        ServerErrorWithMessage("server_error_with_message"),
        ClanNotExists("clan_not_exists"),
        NotAuthorized("not_authorized"),
        AlreadyJoined("already_joined"),
        RequestDenied("request_denied"),
        AlreadyRequested("already_requested"),
    }

    /**
     * This enum is shared by the accept, deny and withdraw reports, so an entry added here becomes
     * a possible reason for all three events.
     */
    enum class ClanActionFailReason(val value: String) {
        NetworkError("network_error"),
        ServerError("server_error"),
        ServerErrorWithMessage("server_error_with_message"),
        ClanFull("clan_full"),
        NotAuthorized("not_authorized"),
    }

    /**
     * Besides the generic network and server cases, most entries name a rejected create input,
     * such as name, description, latitude, longitude, radius, logo or color.
     */
    enum class ClanCreateFailReason(val value: String) {
        NetworkError("network_error"),
        ServerError("server_error"),
        ServerErrorWithMessage("server_error_with_message"),
        ClanNameTooLong("clan_name_too_long"),
        ClanAlreadyExists("clan_already_exists"),
        ClanDescriptionTooLong("clan_description_too_long"),
        InvalidLatitude("invalid_latitude"),
        InvalidLongitude("invalid_longitude"),
        InvalidRadius("invalid_radius"),
        InvalidClanLogo("invalid_clan_logo"),
        InvalidClanColor("invalid_clan_color"),
        InvalidParameters("invalid_parameters")
    }
}
