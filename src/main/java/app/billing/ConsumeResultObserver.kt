/*
 * Emitter that passes at most one terminal event to the wrapped SingleObserver. As a
 * SerialDisposable it holds the current upstream disposable, and once the downstream disposes it,
 * any later onSuccess or onError is dropped.
 */
package app.billing

import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.single.SingleEmitter
import com.badoo.reaktive.disposable.SerialDisposable
import com.badoo.reaktive.disposable.Disposable

class ConsumeResultObserver(
    private val observer: SingleObserver<String>
) : SerialDisposable(), SingleEmitter<String> {

    override fun setDisposable(disposable: Disposable?) {
        // Swapping in a new disposable disposes the one it replaces, so only one is held at a
        // time.
        replace(disposable)?.dispose()
    }

    override fun onError(error: Throwable) {
        if (!isDisposed) {
            val disposable = replace(null)
            try {
                // Marking this emitter disposed before calling the observer turns a re-entrant
                // second event into a no-op, and the detached disposable is still disposed in
                // finally even if the observer throws.
                dispose()
                observer.onError(error)
            } finally {
                disposable?.dispose()
            }
        }
    }

    override fun onSuccess(result: String) {
        if (!isDisposed) {
            val disposable = replace(null)
            try {
                dispose()
                observer.onSuccess(result)
            } finally {
                disposable?.dispose()
            }
        }
    }
}
