/*
 * Logs auto-join failures to the injected analytics service, with one event name for each failure
 * kind and a single reason parameter. The enums map failure cases to snake_case reason strings.
 * Only the activate path has a typed overload, which unwraps the enum's value before logging. The
 * other report methods take raw strings, so callers pass an enum's value or any other text. The
 * class keeps no state besides the tracker.
 */
package me.dravomex.raid.autojoin

import analytics.core.AnalyticsService

class AutoJoinAnalytics(val tracker: AnalyticsService) {

    /**
     * Reasons for a failed queue check; ServerErrorWithMessage sits apart from ServerError so that
     * reports can tell the two cases apart.
     */
    enum class AutoJoinQueueCheckFailureReason(val value: String) {
        ServerError("server_error"),
        ServerErrorWithMessage("server_error_with_message"),
    }

    enum class AutoJoinFailureReason(val value: String) {
        ServerError("server_error"),
        UserKicked("user_kicked"),
    }

    enum class AutoJoinDeactivateFailureReason(val value: String) {
        ServerError("server_error"),
        JoinedARoom("joined_a_room"),
    }

    enum class AutoJoinActivateFailureReason(val value: String) {
        ServerError("server_error"),
        InsufficientCoin("insufficient_coin"),
        InvalidRegion("invalid_region"),
        LocationRequired("location_required"),
        UnavailablePokemon("unavailable_pokemon"),
        CouponNotFound("coupon_not_found"),
        CouponExpired("coupon_expired"),
        CouponAlreadyUsed("coupon_already_used"),
        InvalidCouponType("invalid_coupon_type"),
    }

    fun reportQueueCheckFailed(reason: String) {
        tracker.logEventWithParams(
            EVENT_AUTO_JOIN_QUEUE_CHECK_FAILED_NAME,
            EVENT_AUTO_JOIN_QUEUE_CHECK_FAILED_REASON_PARAM to reason,
        )
    }

    fun reportFailed(reason: String) {
        tracker.logEventWithParams(
            EVENT_AUTO_JOIN_FAILED_NAME,
            EVENT_AUTO_JOIN_FAILED_REASON_PARAM to reason,
        )
    }

    fun reportDeactivateFailed(reason: String) {
        tracker.logEventWithParams(
            EVENT_AUTO_JOIN_DEACTIVATE_FAILED_NAME,
            EVENT_AUTO_JOIN_DEACTIVATE_FAILED_REASON_PARAM to reason,
        )
    }

    /**
     * Typed entry point that forwards the enum's snake_case value to the string overload; for
     * example, CouponExpired is logged as "coupon_expired".
     */
    fun reportActivateFailure(reason: AutoJoinActivateFailureReason) {
        reportActivateFailed(reason.value)
    }

    fun reportActivateFailed(reason: String) {
        tracker.logEventWithParams(
            EVENT_AUTO_JOIN_ACTIVATE_FAILED_NAME,
            EVENT_AUTO_JOIN_ACTIVATE_FAILED_REASON_PARAM to reason,
        )
    }

    /**
     * Throwable that carries a possibly null server message into the standard message property.
     */
    class AutoJoinQueueCheckFailedServerError(message: String?) : Throwable(message)

    /**
     * All four parameter keys share the string "reason", so a reason always arrives under the same
     * key and only the event name shows which step failed.
     */
    private companion object {
        const val EVENT_AUTO_JOIN_QUEUE_CHECK_FAILED_NAME = "pt_auto_join_queue_check_failed"
        const val EVENT_AUTO_JOIN_FAILED_NAME = "pt_auto_join_failed"
        const val EVENT_AUTO_JOIN_DEACTIVATE_FAILED_NAME = "pt_auto_join_deactivate_failed"
        const val EVENT_AUTO_JOIN_ACTIVATE_FAILED_NAME = "pt_auto_join_activate_failed"


        const val EVENT_AUTO_JOIN_QUEUE_CHECK_FAILED_REASON_PARAM = "reason"
        const val EVENT_AUTO_JOIN_FAILED_REASON_PARAM = "reason"
        const val EVENT_AUTO_JOIN_DEACTIVATE_FAILED_REASON_PARAM = "reason"
        const val EVENT_AUTO_JOIN_ACTIVATE_FAILED_REASON_PARAM = "reason"
    }
}
