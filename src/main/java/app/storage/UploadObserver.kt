/*
 * Passes one upload result to a Reaktive SingleObserver at most once; setting a new disposable
 * disposes the one it replaces.
 */
package app.storage

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.SerialDisposable as c_2
import com.badoo.reaktive.single.SingleEmitter as u_2
import com.badoo.reaktive.single.SingleObserver as v_2

class UploadObserver(
    val observer: v_2<Boolean>,
) : c_2(), u_2<Boolean> {

    override fun setDisposable(disposable: Disposable?) {
        val last = replace(disposable)
        last?.dispose()
    }

    override fun onError(error: Throwable) {
        if (!isDisposed) {
            // Calling dispose() before notifying turns any later event into a no-op. Detaching the
            // held disposable first lets the observer be notified before that disposable is
            // disposed, and the finally block still disposes it if the observer throws.
            val last = replace(null)
            try {
                dispose()
                observer.onError(error)
            } finally {
                last?.dispose()
            }
        }
    }

    override fun onSuccess(value: Boolean) {
        if (!isDisposed) {
            val last = replace(null)
            try {
                dispose()
                observer.onSuccess(value)
            } finally {
                last?.dispose()
            }
        }
    }
}
