/*
 * Stateless action for the do-not-allow choice on the platform permission dialog. Like the allow
 * action, it only calls finish, so both choices end the view the same way.
 */
package me.dravomex.permission.notification

import notification.permission.NotificationPermissionViewModel

class NotificationPermissionViewModelOnPlatformPermissionDialogDoNotAllowSelected : (NotificationPermissionViewModel.NotificationPermissionViewEvents) -> Unit {

    override fun invoke(events: NotificationPermissionViewModel.NotificationPermissionViewEvents) {
        events.finish()
    }

    companion object {
        val instance = NotificationPermissionViewModelOnPlatformPermissionDialogDoNotAllowSelected()
    }
}
