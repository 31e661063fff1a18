/*
 * On subscribe, it stores the experiment from the server response in
 * experimentManager.currentCoinDialogExperiment, then fails with SkipAlert. No path in this source
 * succeeds with an Alert. A response that is not a ServerAlertExperiment throws on the cast, and
 * that throw becomes the error instead.
 */
package alert.core

import experiment.GenericExperiment
import me.dravomex.alert.Alert
import me.dravomex.alert.AlertManager
import me.dravomex.network.model.ServerAlertExperiment
import me.dravomex.network.model.ServerAlertResponse
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError

internal class ServerAlertSource(
    private val alertManager: AlertManager,
    private val serverAlertResponse: ServerAlertResponse
) : Single<Alert> {

    override fun subscribe(observer: SingleObserver<Alert>) {
        val parent = ServerAlertDialogObserver(observer)
        observer.onSubscribe(parent)
        try {
            // A null experimentCode sets the current experiment to null, so an earlier experiment
            // is not kept.
            alertManager.experimentManager.currentCoinDialogExperiment =
                (serverAlertResponse as ServerAlertExperiment).experimentCode?.let { GenericExperiment(it) }

            // The skip is sent even after the experiment was stored, so the experiment is recorded
            // as a side effect only.
            parent.onError(AlertManager.SkipAlert("shouldShowServerAlertDialog: ServerAlertExperiment", null))
        } catch (t: Throwable) {
            // For example, a ClassCastException from the cast arrives here and is sent to the
            // downstream.
            handleReaktiveError(t) { parent.onError(it) }
        }
    }
}
