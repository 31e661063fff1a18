/*
 * SingleEmitter for SKU detail queries that hands the first success or error to the wrapped
 * SingleObserver; after that isDisposed is true and further events are ignored. The
 * SerialDisposable base keeps one upstream disposable and disposes the old one whenever
 * setDisposable replaces it.
 */
package app.billing

import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.single.SingleEmitter
import com.badoo.reaktive.disposable.SerialDisposable
import com.badoo.reaktive.disposable.Disposable
import com.android.billingclient.api.SkuDetails

class SkuDetailsObserver(
        private val observer: SingleObserver<List<SkuDetails>>
) : SerialDisposable(), SingleEmitter<List<SkuDetails>> {

    override fun setDisposable(disposable: Disposable?) {
        replace(disposable)?.dispose()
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

    override fun onSuccess(result: List<SkuDetails>) {
        if (!isDisposed) {
            val disposable = replace(null)
            try {
                // Disposing before notifying means a second event raised inside observer.onSuccess
                // is dropped.
                dispose()
                observer.onSuccess(result)
            } finally {
                disposable?.dispose()
            }
        }
    }
}
