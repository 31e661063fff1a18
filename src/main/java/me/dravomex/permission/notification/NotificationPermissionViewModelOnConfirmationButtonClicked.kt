/*
 * Stateless confirmation action for the permission view's event listener. It only asks the
 * listener to request the permission and does not finish, unlike the other three view actions.
 */
package me.dravomex.permission.notification

import notification.permission.NotificationPermissionViewModel

class NotificationPermissionViewModelOnConfirmationButtonClicked : (NotificationPermissionViewModel.NotificationPermissionViewEvents) -> Unit {

    override fun invoke(events: NotificationPermissionViewModel.NotificationPermissionViewEvents) {
        events.requestPermission()
    }

    companion object {
        val instance = NotificationPermissionViewModelOnConfirmationButtonClicked()
    }
}
