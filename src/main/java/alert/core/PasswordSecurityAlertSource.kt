/*
 * Checks whether the password security tip should be offered. Only for PriveZo with
 * ignorePasswordSecurityTipDisplayed still false does it complete with Alert.Dismissed as success.
 * Every other case fails with SkipAlert. The preference is only read here.
 */
package alert.core

import app.core2.AppModeChecks
import app.core2.AppState
import me.dravomex.alert.Alert
import me.dravomex.alert.AlertManager
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError

internal class PasswordSecurityAlertSource(private val alertManager: AlertManager) : Single<Alert> {
    override fun subscribe(observer: SingleObserver<Alert>) {
        val parent = PasswordSecurityAlertObserver(observer)
        // Subscription is signalled before the checks run.
        observer.onSubscribe(parent)
        try {
            // Only for PriveZo, and only while the tip has not been displayed.
            if (AppModeChecks.isPriveZo(AppState.currentApp) &&
                    !alertManager.alertPreferences.ignorePasswordSecurityTipDisplayed
            ) {
                parent.onSuccess(Alert.Dismissed)
            } else {
                // Covers both a non-PriveZo app and a preference that is already set.
                parent.onError(AlertManager.SkipAlert("shouldShowPasswordSecurityTip: Not PriveZo or Password Security tip is ignored", null))
            }
        } catch (t: Throwable) {
            // A throw while reading the app mode or the preference becomes an error on the parent.
            handleReaktiveError(t) { parent.onError(it) }
        }
    }
}
