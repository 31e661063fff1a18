/*
 * A Single that checks, synchronously inside subscribe, whether the auto-join introduction
 * applies. It succeeds with Alert.Completed for a logged-in PokeRaid user whose introduction
 * timestamp is still 0, and fails with SkipAlert otherwise. It only reads state and writes
 * nothing.
 */
package alert.core

import app.core2.AppModeChecks
import app.core2.AppState
import me.dravomex.alert.Alert
import me.dravomex.alert.AlertManager
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError

internal class AutoJoinAlertSource(private val alertManager: AlertManager) : Single<Alert> {
    override fun subscribe(observer: SingleObserver<Alert>) {
        val parent = AutoJoinAlertObserver(observer)
        // The downstream receives the disposable before any result is sent.
        observer.onSubscribe(parent)
        try {
            // Any nonzero autoJoinIntroductionLastShownTimestamp leads to the SkipAlert branch.
            if (AppModeChecks.isPokeRaid(AppState.currentApp) &&
                    alertManager.authManager.isLoggedIn() &&
                    alertManager.alertPreferences.autoJoinIntroductionLastShownTimestamp == 0L
            ) {
                parent.onSuccess(Alert.Completed)
            } else {
                parent.onError(AlertManager.SkipAlert("shouldShowAutoJoin: Not PokeRaid or not logged in or was shown before", null))
            }
        } catch (t: Throwable) {
            // A throw from any check reaches the downstream as an error. If the parent already
            // finished, its isDisposed guard drops this call.
            handleReaktiveError(t) { parent.onError(it) }
        }
    }
}
