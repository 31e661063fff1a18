/*
 * Logs the outcome of a server purchase notification as the analytics event
 * "pt_iab_server_notify_response", tagged with the SKU, a fixed value of 0 and the reason string
 * of the NotifyResult.
 */
package app.billing

import analytics.core.AnalyticsService

class PurchaseNotifyTracker(
        val analytics: AnalyticsService,
        private val tracker: () -> String
) {

    fun trackNotifyResponse(sku: String, result: NotifyResult) {
        analytics.logEventWithParams(
                event = "pt_iab_server_notify_response",
                "item_id" to sku,
                "value" to 0,
                "reason" to result.reason
        )
    }

    /**
     * Closed set of three outcomes, each carrying the reason string sent with the event.
     */
    sealed class NotifyResult(val reason: String) {
        object ServerError : NotifyResult("server_error")
        object NetworkError : NotifyResult("network_error")
        object AlreadyProcessed : NotifyResult("already_processed")
    }
}
