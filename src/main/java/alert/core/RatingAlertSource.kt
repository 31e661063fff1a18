package alert.core

import me.dravomex.alert.Alert
import me.dravomex.alert.AlertManager
import p0.e_2
import w0.t_2
import w0.v_2

internal class RatingAlertSource(private val alertManager: AlertManager) : t_2 {
    override fun a(downstream: e_2) {
        val observer = downstream as v_2
        val parent = RatingAlertObserver(observer)
        observer.c(parent)

        try {
            // Logged-out users never see the rating alert.
            if (alertManager.userRepository.isLoggedIn()) {
                if (alertManager.alertPreferences.ratingAlertNeverShowAgain) {
                    parent.onError(AlertManager.SkipAlert("shouldShowRatingAlert: Never show again was selected before", null))
                } else {
                    val lastShownTimestamp = alertManager.alertPreferences.ratingAlertLastShownTimestamp
                    // A zero timestamp means no start point yet: it is set to now and the alert
                    // skipped, so the first prompt waits a full interval.
                    if (lastShownTimestamp == 0L) {
                        alertManager.alertPreferences.ratingAlertLastShownTimestamp = alertManager.timeProvider.currentTimeMillis()
                        parent.onError(AlertManager.SkipAlert("shouldShowRatingAlert: lastShown is 0L", null))
                    } else {
                        if (!alertManager.alertPreferences.ratingAlertNeverShowAgain) {
                            val now = alertManager.timeProvider.currentTimeMillis()
                            val daysInterval = alertManager.ratingConfig.remoteConfig.getLong("rating_dialog_interval")
                            // The interval is given in hours; 24 is used when none is configured
                            if (now > lastShownTimestamp + (if (daysInterval > 0) daysInterval else 24) * 60 * 60 * 1000) {
                                parent.onSuccess(Alert.Refreshed)
                                // Returns so the skip error below is not sent after success.
                                return
                            }
                        }
                        // Reached when the interval has not yet passed since lastShownTimestamp.
                        parent.onError(AlertManager.SkipAlert("shouldShowRatingAlert: Conditions for showing this alert are not met", null))
                    }
                }
            } else {
                parent.onError(AlertManager.SkipAlert("shouldShowRatingAlert: Not logged in", null))
            }
        } catch (t: Throwable) {
            // An exception from the checks is reported as an error through parent rather than
            // escaping.
            l0.s_2.l(t) { parent.onError(it) }
        }
    }
}
