package alert.core

import app.core2.AppState
import me.dravomex.alert.Alert
import me.dravomex.alert.AlertManager
import me.dravomex.app.App
import p0.e_2
import w0.t_2
import w0.v_2

internal class UpdateAlertSource(private val alertManager: AlertManager) : t_2 {
    override fun a(downstream: e_2) {
        val observer = downstream as v_2
        val parent = UpdateAlertObserver(observer)
        observer.c(parent)
        try {
            // Only PriveZo, and only when update_latest_version exceeds sessionCount: 12 against
            // 10 shows it. A value of 0 or less falls back to sessionCount, so the comparison
            // fails and the alert is skipped.
            if (AppState.currentApp == App.PriveZo && (alertManager.updateConfig.remoteConfig.getLong("update_latest_version").takeIf { it > 0 }?.toInt() ?: AppState.sessionCount) > AppState.sessionCount) {
                parent.onSuccess(
                        Alert.ItemAlert(
                                message = alertManager.updateConfig.remoteConfig.getString("update_message").takeUnless {
                                    // When xb.k_2.g0 holds for the configured message, the
                                    // n9.g_2.i fallback text is used instead.
                                    xb.k_2.g0(it)
                                }?.let {
                                    w8.b_2.a(q9.e_2.S, it)
                                } ?: n9.g_2.i(nc.d_2.f1),
                                requestCode = alertManager.updateAlertConfig.requestCode(),
                                primaryButtonTitle = alertManager.updateAlertConfig.primaryButtonTitle()
                        )
                )
            } else {
                parent.onError(AlertManager.SkipAlert("shouldShowUpdateAlert: Not PriveZo or already the latest version", null))
            }
        } catch (t: Throwable) {
            // An exception from the checks is reported as an error through parent rather than
            // escaping.
            l0.s_2.l(t) { parent.onError(it) }
        }
    }
}
