package alert.support

import me.dravomex.utils.NotificationPermissionCallback
import me.dravomex.utils.NotificationPermissionErrorCallback
import me.dravomex.utils.PermissionUtils

class NotificationPermissionSource(
    val permissionUtils: PermissionUtils
) : w0.t_2<PermissionUtils.NotificationPermissionState> {
    override fun a(emitter: p0.e_2) {
        val observer = emitter as w0.v_2
        // Downstream receives the wrapper before observation starts.
        val itemObserver = NotificationPermissionObserver(observer).apply {
            observer.c(this)
        }
        // A throw while starting observation is caught and passed on with an error callback on the
        // same wrapper.
        try {
            permissionUtils.observeNotificationPermission(NotificationPermissionCallback(itemObserver))
        } catch (e: Throwable) {
            l0.s_2.l(e, NotificationPermissionErrorCallback(itemObserver))
        }
    }

}
