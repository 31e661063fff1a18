/*
 * Event block that shows the server alert, marks the recap dialog as shown and logs
 * pt_server_alert_shown with value recap.
 */
package me.dravomex.raid.active

class ShowServerAlertEvent(private val viewModel: ActiveRaidsTabViewModel) : (ActiveRaidsTabViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
        viewEvents.showServerAlert()
        viewModel.alertManager.alertPreferences.isRecapDialogShown = true
        viewModel.recapAnalytics.tracker.logEventWithParams("pt_server_alert_shown" ,"value" to "recap")
    }
}
