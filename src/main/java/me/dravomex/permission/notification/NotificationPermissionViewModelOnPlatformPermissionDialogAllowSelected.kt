/*
 * Stateless action for the allow choice on the platform permission dialog. It only calls finish on
 * the view's event listener, the same body as the do-not-allow action.
 */
package me.dravomex.permission.notification

import notification.permission.NotificationPermissionViewModel

class NotificationPermissionViewModelOnPlatformPermissionDialogAllowSelected : (NotificationPermissionViewModel.NotificationPermissionViewEvents) -> Unit {

    override fun invoke(events: NotificationPermissionViewModel.NotificationPermissionViewEvents) {
        events.finish()
    }

    companion object {
        val instance = NotificationPermissionViewModelOnPlatformPermissionDialogAllowSelected()
    }
}
