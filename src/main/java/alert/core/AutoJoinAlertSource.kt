package alert.core

import app.core2.AppModeChecks
import app.core2.AppState
import me.dravomex.alert.Alert
import me.dravomex.alert.AlertManager
import p0.e_2
import w0.t_2
import w0.v_2

internal class AutoJoinAlertSource(private val alertManager: AlertManager) : t_2 {
    override fun a(downstream: e_2) {
        val observer = downstream as v_2
        val parent = AutoJoinAlertObserver(observer)
        // parent is handed downstream before any check runs, so each path below can report through
        // it.
        observer.c(parent)
        try {
            // Only for PokeRaid users who are logged in and have a zero intro timestamp.
            if (AppModeChecks.isPokeRaid(AppState.currentApp) &&
                    alertManager.userRepository.isLoggedIn() &&
                    alertManager.alertPreferences.autoJoinIntroductionLastShownTimestamp == 0L
            ) {
                parent.onSuccess(Alert.Completed)
            } else {
                parent.onError(AlertManager.SkipAlert("shouldShowAutoJoin: Not PokeRaid or not logged in or was shown before", null))
            }
        } catch (t: Throwable) {
            // An exception from the checks is reported as an error through parent rather than
            // escaping.
            l0.s_2.l(t) { parent.onError(it) }
        }
    }
}
