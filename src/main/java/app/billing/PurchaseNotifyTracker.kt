package app.billing

import analytics.core.AnalyticsService
import codec.Tracker

class PurchaseNotifyTracker(
        private val analytics: AnalyticsService,
        private val tracker: Tracker
) {

    /**
     * The value is always 0, and reason can only be one of the three fixed strings in
     * NotifyResult.
     */
    fun trackNotifyResponse(sku: String, result: NotifyResult) {
        analytics.logEventWithParams(
                eventName = "pt_iab_server_notify_response",
                "item_id" to sku,
                "value" to 0,
                "reason" to result.reason
        )
    }

    sealed class NotifyResult(val reason: String) {
        object ServerError : NotifyResult("server_error")
        object NetworkError : NotifyResult("network_error")
        object AlreadyProcessed : NotifyResult("already_processed")
    }
}
