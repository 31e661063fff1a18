/*
 * Wraps the server alert's observer so it receives at most one terminal signal. The first call
 * disposes the wrapper and forwards, and later calls are ignored.
 */
package alert.core

import me.dravomex.alert.Alert
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.SerialDisposable
import com.badoo.reaktive.single.SingleEmitter
import com.badoo.reaktive.single.SingleObserver

/**
 * The serial slot holds the current upstream disposable, if any.
 */
internal class ServerAlertDialogObserver(private val observer: SingleObserver<Alert>) : SerialDisposable(), SingleEmitter<Alert> {

    // Swap in the new disposable and dispose the one it replaces
    override fun setDisposable(disposable: Disposable?) {
        replace(disposable)?.dispose()
    }

    /**
     * Because it is disposed before delivery, repeated or re-entrant signals are dropped. The
     * detached disposable is freed in finally.
     */
    override fun onSuccess(value: Alert) {
        if (!isDisposed) {
            val previous = replace(null)
            try {
                dispose()
                observer.onSuccess(value)
            } finally {
                previous?.dispose()
            }
        }
    }

    /**
     * Same sequence as onSuccess, for the error signal.
     */
    override fun onError(error: Throwable) {
        if (!isDisposed) {
            val previous = replace(null)
            try {
                dispose()
                observer.onError(error)
            } finally {
                previous?.dispose()
            }
        }
    }
}
