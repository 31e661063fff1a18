/*
 * Sends fixed, parameterless analytics events when the floating window starts and when its
 * permission is denied or granted.
 */
package app.floating

import analytics.core.AnalyticsService

class FloatingWindowAnalytics(
    private val tracker: AnalyticsService,
) {

    fun reportStarted() {
        tracker.logEvent("pt_floating_window_started")
    }

    fun reportPermissionDenied() {
        tracker.logEvent("pt_floating_window_permission_denied")
    }

    fun reportPermissionGranted() {
        tracker.logEvent("pt_floating_window_permission_granted")
    }
}
