/*
 * Wraps a SingleObserver of a nullable Int as its emitter and lets only the first success or error
 * through. A null result is delivered as a success.
 */
package app.raid.recognition

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.DisposableWrapper as SwapDisposable
import com.badoo.reaktive.single.SingleEmitter
import com.badoo.reaktive.single.SingleObserver

class TierResultObserver constructor(private val observer: SingleObserver<Int?>) :
    SwapDisposable(),
    SingleEmitter<Int?> {

    /**
     * A new disposable replaces the held one, and the old one is disposed at once.
     */
    override fun setDisposable(d: Disposable?) {
        replace(d)?.dispose()
    }

    override fun onError(error: Throwable) {
        if (!isDisposed) {
            val next = replace(null)
            try {
                dispose()
                observer.onError(error)
            } finally {
                next?.dispose()
            }
        }
    }

    override fun onSuccess(result: Int?) {
        if (!isDisposed) {
            // Taking the held disposable out first means dispose() leaves it alone; it is disposed
            // after delivery, even if the observer throws.
            val next = replace(null)
            try {
                dispose()
                observer.onSuccess(result)
            } finally {
                next?.dispose()
            }
        }
    }
}
