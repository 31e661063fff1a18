/*
 * Event block that opens the notification permission dialog with the view model's single, lazily
 * built dialog view model.
 */
package me.dravomex.raid.active

class ShowNotificationPermissionEvent(private val viewModel: ActiveRaidsTabViewModel) : (ActiveRaidsTabViewModel.ViewEvents) -> Unit {
    override fun invoke(viewEvents: ActiveRaidsTabViewModel.ViewEvents) {
        viewEvents.showNotificationPermissionDialog(viewModel.notificationPermissionDialogViewModel)
    }
}
