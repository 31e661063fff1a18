/*
 * Logs subscription dialog and restore events through one CompositeAnalyticsService, turning
 * screens and failures into fixed string parameters.
 */
package me.dravomex.subscription

import analytics.core.CompositeAnalyticsService

class SubscriptionAnalytics(val tracker: CompositeAnalyticsService) {
    fun logDialogShown(screen: SubscriptionDialogScreen) {
        tracker.logEventWithParams(
            "pt_subs_dialog_shown",
            "screen" to screen.analyticsValue
        )
    }

    fun logDialogTriggered(screen: SubscriptionDialogScreen) {
        tracker.logEventWithParams(
            "pt_subs_dialog_triggered",
            "screen" to screen.analyticsValue
        )
    }

    fun logRestoreFailed(reason: String) {
        tracker.logEventWithParams(
            "pt_subs_restore_failed",
            "reason" to reason
        )
    }

    /**
     * A Failure becomes its reason string. For example, ServerError(500) logs the reason
     * server_error_500, and ServerError(null) logs server_error_null.
     */
    fun logRestoreFailure(failure: Failure) {
        logRestoreFailed(failure.reason)
    }

    /**
     * analyticsValue is the string sent as the screen parameter; BrideNorCreate reports
     * raid_room_create.
     */
    enum class SubscriptionDialogScreen(val analyticsValue: String) {
        RemoveAds("remove_ads"),
        DailyReward("daily_reward"),
        AutoJoin("auto_join"),
        BrideNorCreate("raid_room_create"),
        Reservation("reservation")
    }

    sealed class Failure(val reason: String) {
        class ServerError(code: Int?) : Failure("server_error_$code")
        object SubscriptionNotFound : Failure("subscription_not_found")
    }
}
