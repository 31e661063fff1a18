/*
 * Decides whether the rating alert is due. It needs a logged-in user who has not opted out. When
 * lastRatingAlertShownTimestamp is 0, it stores the current time as a baseline and skips. After
 * that, it emits Alert.Refreshed only once the configured interval has passed since that
 * timestamp. The timestamp is written only in the zero case; the success path leaves it unchanged.
 */
package alert.core

import me.dravomex.alert.Alert
import me.dravomex.alert.AlertManager
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError

internal class RatingAlertSource(private val alertManager: AlertManager) : Single<Alert> {
    override fun subscribe(observer: SingleObserver<Alert>) {
        val parent = RatingAlertObserver(observer)
        observer.onSubscribe(parent)

        try {
            if (alertManager.authManager.isLoggedIn()) {
                if (alertManager.alertPreferences.isRatingAlertOptedOut) {
                    parent.onError(AlertManager.SkipAlert("shouldShowRatingAlert: Never show again was selected before", null))
                } else {
                    val lastShownTimestamp = alertManager.alertPreferences.lastRatingAlertShownTimestamp
                    // The first check therefore never shows the alert. The earliest success comes
                    // one full interval after the baseline stored here.
                    if (lastShownTimestamp == 0L) {
                        // The baseline is saved before the skip is sent, so the next subscription
                        // takes the interval branch.
                        alertManager.alertPreferences.lastRatingAlertShownTimestamp = alertManager.dateFormatting.getCurrentTime()
                        parent.onError(AlertManager.SkipAlert("shouldShowRatingAlert: lastShown is 0L", null))
                    } else {
                        if (!alertManager.alertPreferences.isRatingAlertOptedOut) {
                            val now = alertManager.dateFormatting.getCurrentTime()
                            // Example: a value of 48 with last shown at 1,000,000 ms gives a
                            // threshold of 1,000,000 + 48 × 3,600,000 = 173,800,000 ms, and now
                            // must be strictly greater. A value of 0 or less uses 24.
                            val daysInterval = alertManager.remoteConfigHolder.remoteConfig.getLong("rating_dialog_interval")
                            // The interval is given in hours; 24 is used when none is configured
                            if (now > lastShownTimestamp + (if (daysInterval > 0) daysInterval else 24) * 60 * 60 * 1000) {
                                parent.onSuccess(Alert.Refreshed)
                                // Returning skips building the SkipAlert below. The now-disposed
                                // parent would drop that call anyway.
                                return
                            }
                        }
                        // Reached when the interval has not yet elapsed.
                        parent.onError(AlertManager.SkipAlert("shouldShowRatingAlert: Conditions for showing this alert are not met", null))
                    }
                }
            } else {
                parent.onError(AlertManager.SkipAlert("shouldShowRatingAlert: Not logged in", null))
            }
        } catch (t: Throwable) {
            // Failures reading preferences, the clock or remote config are sent to the downstream
            // as errors.
            handleReaktiveError(t) { parent.onError(it) }
        }
    }
}
