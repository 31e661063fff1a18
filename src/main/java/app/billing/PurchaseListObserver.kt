/*
 * Emitter for a purchase list query that passes at most one result, success or error, to the
 * wrapped SingleObserver and then stays disposed. As a SerialDisposable it owns the upstream
 * disposable set through setDisposable.
 */
package app.billing

import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.single.SingleEmitter
import com.badoo.reaktive.disposable.SerialDisposable
import com.badoo.reaktive.disposable.Disposable
import com.android.billingclient.api.Purchase

class PurchaseListObserver(
        private val observer: SingleObserver<List<Purchase>>
) : SerialDisposable(), SingleEmitter<List<Purchase>> {

    override fun setDisposable(disposable: Disposable?) {
        replace(disposable)?.dispose()
    }

    override fun onError(error: Throwable) {
        if (!isDisposed) {
            // The held disposable is detached before dispose(), so dispose() leaves it alone; it
            // is disposed in finally after the observer has been called, even when the observer
            // throws.
            val disposable = replace(null)
            try {
                dispose()
                observer.onError(error)
            } finally {
                disposable?.dispose()
            }
        }
    }

    override fun onSuccess(result: List<Purchase>) {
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
