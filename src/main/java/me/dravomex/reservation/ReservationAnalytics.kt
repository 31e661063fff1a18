/*
 * Sends reservation analytics events to one AnalyticsService. Each report method turns a
 * failure-reason enum into its string value and passes it to the matching log method. That method
 * sends a fixed event name with one "reason" parameter. The log methods are public, so a caller
 * can also pass a reason string directly. onReservationOpened sends its event with no parameters.
 */
package me.dravomex.reservation

import analytics.core.AnalyticsService

class ReservationAnalytics(val tracker: AnalyticsService){

    /**
     * The enum constant itself is never sent, only its value string. For example, SlotFull goes
     * out as reason "slot_full".
     */
    fun reportReservationFailure(reason: me.dravomex.reservation.ReservationAnalytics.ReservationFailureReason) {
        val value = reason.value
        logReservationFailure(value)
    }

    fun reportCancelFailure(reason: me.dravomex.reservation.ReservationAnalytics.ReservationCancelFailureReason) {
        val value = reason.value
        logCancelFailure(value)
    }

    fun logReservationFailure(reason: kotlin.String) {
        tracker.logEventWithParams("pt_slot_reservation_failed", "reason" to reason)
    }

    fun onReservationOpened() {
        tracker.logEventWithParams("pt_reservation_opened")
    }

    fun logCancelFailure(reason: kotlin.String) {
        tracker.logEventWithParams("pt_reservation_cancel_failed", "reason" to reason)
    }

    /**
     * The values here are the exact strings sent as the reason, so renaming one changes the data
     * recorded in analytics.
     */
    enum class ReservationFailureReason(val value: String) {
        ServerError("server_error"),
        ServerErrorWithMessage("server_error_with_message"),
        InsufficientCoins("insufficient_coins"),

        SlotFull("slot_full"),

        NoSuchSlot("no_such_slot"),

        AlreadyReserved("already_reserved"),

        CannotReservePrevious("cannot_reserve_previous"),

        CannotReserveNext("cannot_reserve_next"),

        PriceChanged("price_changed"),

        CouponNotFound("coupon_not_found"),

        CouponExpired("coupon_expired"),

        CouponAlreadyUsed("coupon_already_used"),

        InvalidCouponType("invalid_coupon_type");
    }

    /**
     * The first two values are the same strings as in ReservationFailureReason. They stay apart
     * because they are logged under the cancel-failure event.
     */
    enum class ReservationCancelFailureReason(val value: String) {
        ServerError("server_error"),
        ServerErrorWithMessage("server_error_with_message"),
        NoSuchReservation("no_such_reservation");
    }
}
