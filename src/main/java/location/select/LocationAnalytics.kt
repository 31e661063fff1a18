/*
 * Logs location-update analytics events: update started, retrieve timed out and location
 * retrieved.
 */
package location.select

import analytics.core.AnalyticsService

class LocationAnalytics(
    val analytics: AnalyticsService
) {
    fun trackLocationUpdateStarted() {
        analytics.logEventWithParams("pt_location_update_started")
    }

    fun trackLocationRetrieveTimeout() {
        analytics.logEventWithParams("pt_location_retrieve_timeout")
    }

    /**
     * The accuracy is sent under the "value" parameter.
     */
    fun trackLocationRetrieved(accuracy: Int) {
        analytics.logEventWithParams(
            "pt_location_retrieved",
            "value" to accuracy
        )
    }
}
