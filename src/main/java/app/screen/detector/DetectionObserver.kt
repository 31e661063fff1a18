/*
 * Bridges a detection run to a Reaktive single observer. It holds the run's current disposable and
 * delivers at most one result, after which further signals are ignored.
 */
package app.screen.detector

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.SerialDisposable
import com.badoo.reaktive.single.SingleEmitter
import com.badoo.reaktive.single.SingleObserver

class DetectionObserver(private val observer: SingleObserver<ScreenState>) : SerialDisposable(), SingleEmitter<ScreenState> {

    override fun setDisposable(disposable: Disposable?) {
        replace(disposable)?.dispose()
    }

    override fun onError(error: Throwable) {
        val downstream = observer
        if (!isDisposed) {
            // Detaches the held disposable, then disposes this wrapper before calling downstream
            // so re-entrant or later signals are dropped. The detached one is disposed even if
            // downstream throws; onSuccess follows the same steps.
            val previous = replace(null)
            try {
                dispose()
                downstream.onError(error)
            } finally {
                previous?.dispose()
            }
        }
    }

    override fun onSuccess(value: ScreenState) {
        val downstream = observer
        if (!isDisposed) {
            val previous = replace(null)
            try {
                dispose()
                downstream.onSuccess(value)
            } finally {
                previous?.dispose()
            }
        }
    }
}
