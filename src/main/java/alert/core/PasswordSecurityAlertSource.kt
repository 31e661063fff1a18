package alert.core

import app.core2.AppModeChecks
import app.core2.AppState
import me.dravomex.alert.Alert
import me.dravomex.alert.AlertManager
import p0.e_2
import w0.t_2
import w0.v_2

internal class PasswordSecurityAlertSource(private val alertManager: AlertManager) : t_2 {
    override fun a(downstream: e_2) {
        val observer = downstream as v_2
        // parent is handed downstream before the check, so both outcomes go through it.
        val parent = PasswordSecurityAlertObserver(observer)
        observer.c(parent)
        try {
            // Only for PriveZo, and only while the tip has not been displayed.
            if (AppModeChecks.isPriveZo(AppState.currentApp) &&
                    !alertManager.alertPreferences.passwordSecurityTipDisplayed
            ) {
                parent.onSuccess(Alert.Dismissed)
            } else {
                parent.onError(AlertManager.SkipAlert("shouldShowPasswordSecurityTip: Not PriveZo or Password Security tip is ignored", null))
            }
        } catch (t: Throwable) {
            // An exception from the checks is reported as an error through parent rather than
            // escaping.
            l0.s_2.l(t) { parent.onError(it) }
        }
    }
}
