/*
 * Handles the dialog's confirm tap by recording a push-permission interaction on the alert
 * manager, then dispatching the shared confirmation instance, which opens settings and finishes.
 */
package me.dravomex.permission.notification

import notification.permission.NotificationPermissionDialogViewModel

class CreateNotificationPermissionDialogConfirm(private val viewModel: NotificationPermissionDialogViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.alertManager.markPushPermissionInteraction()
        viewModel.events.dispatchEvent(
            NotificationPermissionDialogViewModelOnConfirmationButtonClicked.instance
        )
    }
}
