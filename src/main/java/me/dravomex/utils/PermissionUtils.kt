/*
 * Declares a one-off notification permission check and a callback-based observer of
 * NotificationPermissionState values.
 */
package me.dravomex.utils

interface PermissionUtils {
    enum class NotificationPermissionState {
        Authorized,
        Denied,
        NotDetermined,
    }

    fun hasNotificationPermission(): Boolean
    fun observeNotificationPermission(push: (NotificationPermissionState) -> Unit)
}
