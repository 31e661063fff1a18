/*
 * Answers PermissionUtils queries. observeNotificationPermission reads the app's
 * notification-enabled setting once and passes Authorized or Denied to the callback synchronously.
 * hasNotificationPermission reports whether the coarse-location runtime permission is granted.
 */
package alert.support

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import me.dravomex.utils.PermissionUtils

class NotificationPermissions(private val context: Context) : PermissionUtils {


    /**
     * The callback runs once per call, so later changes to the setting reach no one unless this is
     * called again.
     */
    override fun observeNotificationPermission(callback: (PermissionUtils.NotificationPermissionState) -> Unit) {
        val status = if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            PermissionUtils.NotificationPermissionState.Authorized
        } else {
            PermissionUtils.NotificationPermissionState.Denied
        }
        callback.invoke(status)
    }

    override fun hasNotificationPermission(): Boolean {
        val permission =  ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        return permission == PackageManager.PERMISSION_GRANTED
    }
}
