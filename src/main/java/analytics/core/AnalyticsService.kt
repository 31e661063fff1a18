/*
 * Contract for recording user properties, plain events, and events carrying key-value parameters.
 */
package analytics.core

interface AnalyticsService {
    fun setUserProperty(key: String, value: String)
    fun logEvent(event: String)
    fun logEventWithParams(event: String, vararg params: Pair<String, Any?>)
}
