/*
 * An observer callback that reports the notification permission state as the
 * pt_push_notification_state user property, through the model's permission analytics tracker.
 */
package me.dravomex.main

import me.dravomex.permission.PermissionAnalytics
import me.dravomex.utils.PermissionUtils

class SetPushPermissionUserProperty(private val model: MainViewModel) : (PermissionUtils.NotificationPermissionState) -> Unit {
  override fun invoke(permissionState: PermissionUtils.NotificationPermissionState) {
    with(model.permissionAnalytics) {
      tracker.setUserProperty(
        "pt_push_notification_state",
        if (permissionState == PermissionUtils.NotificationPermissionState.Authorized) {
          PermissionAnalytics.UserPushPermissionState.Allowed
        } else {
          PermissionAnalytics.UserPushPermissionState.NotAllowed
        }.value,
      )
    }
  }
}
