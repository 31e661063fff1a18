/*
 * Sends user properties and events to the Flurry SDK; plain events reuse the parameterized path.
 */
package analytics2

import analytics.core.AnalyticsService
import com.flurry.android.FlurryAgent

class FlurryAnalytics : AnalyticsService {
    override fun setUserProperty(name: String, value: String) =
        FlurryAgent.UserProperties.set(name, value)

    override fun logEvent(name: String) =
        logEventWithParams(name)

    override fun logEventWithParams(name: String, vararg params: Pair<String, Any?>) {
        if (params.isNotEmpty()) {
            // Values become strings via toString, so a null turns into "null"; for a repeated key,
            // mapOf keeps the last pair.
            FlurryAgent.logEvent(
                name, mapOf(*params).mapValues { it.value.toString() }
            )
        } else {
            FlurryAgent.logEvent(name)
        }
    }
}
