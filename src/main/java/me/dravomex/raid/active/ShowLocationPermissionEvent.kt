/*
 * Event block that shows the location permission screen, then sets isVivillonAlertShown in the
 * alert preferences.
 */
package me.dravomex.raid.active

class ShowLocationPermissionEvent(private val viewModel: ActiveRaidsTabViewModel) : (ActiveRaidsTabViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
        viewEvents.showLocationPermission()
        viewModel.alertManager.alertPreferences.isVivillonAlertShown = true
    }
}
