/*
 * Passes each analytics call on to every service in the list, in list order, so one caller can
 * feed several backends; with an empty list every call does nothing.
 */
package analytics.core

class CompositeAnalyticsService(
    private val availableServices: List<AnalyticsService>,
) : AnalyticsService {
    override fun setUserProperty(key: String, value: String) {
        availableServices.forEach { it.setUserProperty(key, value) }
    }

    override fun logEvent(event: String) {
        availableServices.forEach { it.logEvent(event) }
    }

    override fun logEventWithParams(event: String, vararg params: Pair<String, Any?>) {
        // The spread operator unpacks the params array again, so each service receives the same
        // pairs as separate varargs.
        availableServices.forEach { it.logEventWithParams(event, *params) }
    }
}
