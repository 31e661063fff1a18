package alert.core

import experiment.GenericExperiment
import me.dravomex.alert.AlertManager
import me.dravomex.network.model.ServerAlertExperiment
import me.dravomex.network.model.ServerAlertResponse
import p0.e_2
import w0.t_2
import w0.v_2

internal class ServerAlertSource(
    private val alertManager: AlertManager,
    private val serverAlertResponse: ServerAlertResponse
) : t_2 {

    override fun a(downstream: e_2) {
        val observer = downstream as v_2
        val parent = ServerAlertDialogObserver(observer)
        observer.c(parent)
        try {
            (serverAlertResponse as ServerAlertExperiment).experimentCode?.let {
                // A null experiment code clears the current coin dialog experiment instead of
                // keeping the old one.
                alertManager.experimentManager.setCurrentCoinDialogExperiment(GenericExperiment(it))
            } ?: alertManager.experimentManager.setCurrentCoinDialogExperiment(null)

            // Always skips; this source only records the experiment and never emits an alert.
            parent.onError(AlertManager.SkipAlert("shouldShowServerAlertDialog: ServerAlertExperiment", null))
        } catch (t: Throwable) {
            l0.s_2.l(t) { parent.onError(it) }
        }
    }
}
