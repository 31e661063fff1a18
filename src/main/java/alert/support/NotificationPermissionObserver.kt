package alert.support

import me.dravomex.utils.PermissionUtils

/**
 * Forwards a single permission state or error to the wrapped observer.
 */
class NotificationPermissionObserver(
    val observer: w0.v_2
) : s0.c_2(), w0.u_2<PermissionUtils.NotificationPermissionState> {
    override fun b(disposable: s0.b_2?) {
        g(disposable)?.dispose()
    }

    // Only the first terminal event is forwarded; the held disposable is released afterwards.
    override fun onError(error: Throwable) {
        if (!a) {
            val previous = g(null)
            try {
                dispose()
                observer.onError(error)
            } finally {
                previous?.dispose()
            }
        }
    }

    /**
     * Works like onError; the finally still releases the previous disposable if the downstream
     * onSuccess throws.
     */
    override fun onSuccess(t: PermissionUtils.NotificationPermissionState) {
        if (!a) {
            val previous = g(null)
            try {
                dispose()
                observer.onSuccess(t)
            } finally {
                previous?.dispose()
            }
        }
    }
}
