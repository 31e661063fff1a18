/*
 * Stateless confirmation action that is applied to the dialog's event listener. It opens settings
 * first, then finishes. The confirm handler dispatches the companion's single instance.
 */
package me.dravomex.permission.notification

import notification.permission.NotificationPermissionDialogViewModel

class NotificationPermissionDialogViewModelOnConfirmationButtonClicked : (NotificationPermissionDialogViewModel.NotificationPermissionDialogEvents) -> Unit {

    override fun invoke(events: NotificationPermissionDialogViewModel.NotificationPermissionDialogEvents) {
        events.openSettings()
        events.finish()
    }

    companion object {
        val instance = NotificationPermissionDialogViewModelOnConfirmationButtonClicked()
    }
}
