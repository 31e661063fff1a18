/*
 * Stateless not-now action for the dialog's event listener. It only finishes and opens nothing.
 * The not-now handler dispatches the companion's single instance.
 */
package me.dravomex.permission.notification

import notification.permission.NotificationPermissionDialogViewModel

class NotificationPermissionDialogViewModelOnNotNowButtonClicked : (NotificationPermissionDialogViewModel.NotificationPermissionDialogEvents) -> Unit {

    override fun invoke(events: NotificationPermissionDialogViewModel.NotificationPermissionDialogEvents) {
        events.finish()
    }

    companion object {
        val instance = NotificationPermissionDialogViewModelOnNotNowButtonClicked()
    }
}
