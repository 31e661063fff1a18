package alert.core

import app.core2.AppModeChecks
import app.core2.AppState
import me.dravomex.alert.Alert
import me.dravomex.alert.AlertManager
import p0.e_2
import w0.t_2
import w0.v_2

internal class EliteRaidsAlertSource(private val alertManager: AlertManager) : t_2 {
    override fun a(downstream: e_2) {
        val observer = downstream as v_2
        val parent = EliteRaidsAlertObserver(observer)
        // parent is handed downstream before the checks run, so both outcomes below go through it.
        observer.c(parent)
        try {
            // All four must hold: PokeRaid, logged in, elite raids enabled, announcement not yet
            // shown.
            if (AppModeChecks.isPokeRaid(AppState.currentApp) &&
                    alertManager.userRepository.isLoggedIn() &&
                    alertManager.eliteRaidsRepository.isEnabled() &&
                    !alertManager.alertPreferences.eliteRaidsAnnouncementDialogShown
            ) {
                parent.onSuccess(Alert.Skipped)
            } else {
                parent.onError(AlertManager.SkipAlert("shouldShowEliteRaidsAnnouncement: Conditions for showing this alert are not met", null))
            }
        } catch (t: Throwable) {
            // An exception from the checks is reported as an error through parent rather than
            // escaping.
            l0.s_2.l(t) { parent.onError(it) }
        }
    }
}
