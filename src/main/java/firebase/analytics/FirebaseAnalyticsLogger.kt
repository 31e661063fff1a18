/*
 * Implements AnalyticsService over one FirebaseAnalytics instance, forwarding user properties and
 * events straight through.
 */
package firebase.analytics

import analytics.core.AnalyticsService
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsLogger(private val analytics: FirebaseAnalytics) : AnalyticsService {

    override fun setUserProperty(key: String, value: String) {
        analytics.setUserProperty(key, value)
    }

    // Logs the event with no parameters.
    override fun logEvent(name: String) {
        analytics.logEvent(name, null)
    }

    override fun logEventWithParams(name: String, vararg params: Pair<String, Any?>) {
        // bundleOf spreads the pairs into a Bundle. It accepts null values but rejects value types
        // that a Bundle cannot hold.
        analytics.logEvent(name, bundleOf(*params))
    }

}
