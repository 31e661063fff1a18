/*
 * Exposes two stored long timestamps, each a LongPreference on the given store under a fixed key,
 * plus a companion array of property references. Callers pass properties[0] with
 * lastAlertShownTimestamp and properties[1] with dailyRewardAlertShownTimestamp to the getValue
 * and setValue accessors, so the array order must match that pairing.
 */
package subscription

import alert.support.LongPreference
import app.store.PreferenceStore
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

class SubscriptionTimestamps(store: PreferenceStore) {
    val lastAlertShownTimestamp = LongPreference(store, "subscription_alert_last_shown")
    // timestamp of the last time the daily reward alert was shown
    val dailyRewardAlertShownTimestamp = LongPreference(store, "subscription_daily_reward_alert_last_shown")

    companion object {
        // property references handed to the preference accessors
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(
            Reflection.mutableProperty1(
                MutablePropertyReference1Impl(
                    SubscriptionTimestamps::class.java,
                    "subscriptionAlertLastShownTimestamp",
                    "getSubscriptionAlertLastShownTimestamp()J",
                    0
                )
            ),
            Reflection.mutableProperty1(
                MutablePropertyReference1Impl(
                    SubscriptionTimestamps::class.java,
                    "subscriptionAlertForDailyRewardLastShownTimestamp",
                    "getSubscriptionAlertForDailyRewardLastShownTimestamp()J",
                    0
                )
            )
        )
    }
}
