/*
 * Bridges a Reaktive Single emitter to a downstream SingleObserver of notification permission
 * state. As a SerialDisposable it holds the current upstream disposable, and setDisposable swaps
 * in a new one while disposing the old. On success or error it takes the held disposable out,
 * disposes itself, forwards the event, and then disposes the taken one even if forwarding throws.
 * Once disposed, later events are ignored.
 */
package alert.support

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.SerialDisposable
import com.badoo.reaktive.single.SingleEmitter
import com.badoo.reaktive.single.SingleObserver
import me.dravomex.utils.PermissionUtils

class NotificationPermissionObserver(
    val observer: SingleObserver<PermissionUtils.NotificationPermissionState>
) : SerialDisposable(), SingleEmitter<PermissionUtils.NotificationPermissionState> {
    override fun setDisposable(disposable: Disposable?) {
        replace(disposable)?.dispose()
    }

    // Only the first terminal event is forwarded; the held disposable is released afterwards.
    override fun onError(error: Throwable) {
        if (!isDisposed) {
            // Takes the held disposable out before dispose() so that it is released in finally,
            // after the observer has been notified, instead of before.
            val previous = replace(null)
            try {
                dispose()
                observer.onError(error)
            } finally {
                previous?.dispose()
            }
        }
    }

    override fun onSuccess(t: PermissionUtils.NotificationPermissionState) {
        if (!isDisposed) {
            val previous = replace(null)
            try {
                dispose()
                observer.onSuccess(t)
            } finally {
                previous?.dispose()
            }
        }
    }
}
