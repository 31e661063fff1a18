/*
 * Logs a pt_server_alert_shown analytics event whose value parameter is the given alert id.
 */
package alert.core

import analytics.core.AnalyticsService

class ServerAlertTracker(val analytics: AnalyticsService) {

    fun markServerAlertShown(alertId: String) {
        analytics.logEventWithParams("pt_server_alert_shown", Pair("value", alertId))
    }

}
