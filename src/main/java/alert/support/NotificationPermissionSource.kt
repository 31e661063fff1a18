/*
 * Exposes the permission utility's notification permission observation as a Reaktive Single. Each
 * subscribe builds a NotificationPermissionObserver, hands it downstream, and then starts
 * observation with a callback that wraps it.
 */
package alert.support

import me.dravomex.utils.NotificationPermissionCallback
import me.dravomex.utils.NotificationPermissionErrorCallback
import me.dravomex.utils.PermissionUtils
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError

class NotificationPermissionSource(
    val permissionUtils: PermissionUtils
) : Single<PermissionUtils.NotificationPermissionState> {
    override fun subscribe(emitter: SingleObserver<PermissionUtils.NotificationPermissionState>) {
        val observer = emitter
        val itemObserver = NotificationPermissionObserver(observer).apply {
            // Calls onSubscribe before observation starts, so the downstream holds the disposable
            // before any event can arrive.
            observer.onSubscribe(this)
        }
        try {
            permissionUtils.observeNotificationPermission(NotificationPermissionCallback(itemObserver))
        } catch (e: Throwable) {
            // A throw while starting observation is passed to handleReaktiveError with an error
            // callback around the same observer.
            handleReaktiveError(e, NotificationPermissionErrorCallback(itemObserver))
        }
    }

}
