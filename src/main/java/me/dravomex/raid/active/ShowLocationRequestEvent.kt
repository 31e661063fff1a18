/*
 * Event block that shows the location request, then marks the elite raids announcement dialog as
 * shown.
 */
package me.dravomex.raid.active

class ShowLocationRequestEvent(private val viewModel: ActiveRaidsTabViewModel) : (ActiveRaidsTabViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
        viewEvents.showLocationRequest()
        viewModel.alertManager.alertPreferences.isEliteRaidsAnnouncementDialogShown = true
    }
}
