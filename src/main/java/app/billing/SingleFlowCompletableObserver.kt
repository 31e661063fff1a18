/*
 * CompletableEmitter used by the SKU billing flow: it forwards the first onComplete or onError to
 * the wrapped CompletableObserver and drops everything after that, including events that arrive
 * once the downstream has disposed it.
 */
package app.billing

import com.badoo.reaktive.completable.CompletableObserver
import com.badoo.reaktive.completable.CompletableEmitter
import com.badoo.reaktive.disposable.SerialDisposable
import com.badoo.reaktive.disposable.Disposable

class SingleFlowCompletableObserver(
        private val observer: CompletableObserver
) : SerialDisposable(), CompletableEmitter {

    override fun setDisposable(disposable: Disposable?) {
        replace(disposable)?.dispose()
    }

    override fun onComplete() {
        if (!isDisposed) {
            // The upstream disposable is detached, so dispose() below closes only this emitter;
            // the detached one is disposed in finally, after the observer has been notified.
            val disposable = replace(null)
            try {
                dispose()
                observer.onComplete()
            } finally {
                disposable?.dispose()
            }
        }
    }

    override fun onError(error: Throwable) {
        if (!isDisposed) {
            val disposable = replace(null)
            try {
                dispose()
                observer.onError(error)
            } finally {
                disposable?.dispose()
            }
        }
    }
}
