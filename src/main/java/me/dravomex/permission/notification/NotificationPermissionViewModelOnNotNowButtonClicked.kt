/*
 * Stateless not-now action for the permission view's event listener. It only finishes, without
 * requesting the permission. One shared instance lives in the companion.
 */
package me.dravomex.permission.notification

import notification.permission.NotificationPermissionViewModel

class NotificationPermissionViewModelOnNotNowButtonClicked : (NotificationPermissionViewModel.NotificationPermissionViewEvents) -> Unit {

    override fun invoke(events: NotificationPermissionViewModel.NotificationPermissionViewEvents) {
        events.finish()
    }

    companion object {
        val instance = NotificationPermissionViewModelOnNotNowButtonClicked()
    }
}
