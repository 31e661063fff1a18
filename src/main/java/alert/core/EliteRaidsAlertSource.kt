/*
 * Decides at subscribe time whether the elite raids announcement is due. It emits Alert.Skipped as
 * success when the app is PokeRaid, the user is logged in, the feature flag is on and the
 * announcement-shown preference is false. Any failed condition yields SkipAlert. Neither path
 * writes the preference.
 */
package alert.core

import app.core2.AppModeChecks
import app.core2.AppState
import me.dravomex.alert.Alert
import me.dravomex.alert.AlertManager
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError

internal class EliteRaidsAlertSource(private val alertManager: AlertManager) : Single<Alert> {
    override fun subscribe(observer: SingleObserver<Alert>) {
        val parent = EliteRaidsAlertObserver(observer)
        // This runs before the checks, so the subscriber can dispose before any result arrives.
        observer.onSubscribe(parent)
        try {
            // The && chain stops at the first false check, so later flags and preferences are not
            // read once one fails.
            if (AppModeChecks.isPokeRaid(AppState.currentApp) &&
                    alertManager.authManager.isLoggedIn() &&
                    alertManager.featureFlags.isEliteRaidsEnabled() &&
                    !alertManager.alertPreferences.isEliteRaidsAnnouncementDialogShown
            ) {
                parent.onSuccess(Alert.Skipped)
            } else {
                parent.onError(AlertManager.SkipAlert("shouldShowEliteRaidsAnnouncement: Conditions for showing this alert are not met", null))
            }
        } catch (t: Throwable) {
            // Exceptions from the auth, flag or preference lookups become an onError on the same
            // parent.
            handleReaktiveError(t) { parent.onError(it) }
        }
    }
}
