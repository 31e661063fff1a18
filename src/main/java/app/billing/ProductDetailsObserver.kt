/*
 * Emitter for a product details query that forwards the first terminal event to the wrapped
 * SingleObserver and ignores any event after it. The SerialDisposable base tracks the upstream
 * disposable, and the downstream disposes this emitter to cancel delivery.
 */
package app.billing

import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.single.SingleEmitter
import com.badoo.reaktive.disposable.SerialDisposable
import com.badoo.reaktive.disposable.Disposable
import com.android.billingclient.api.ProductDetails

class ProductDetailsObserver(
    private val observer: SingleObserver<List<ProductDetails>>
) : SerialDisposable(), SingleEmitter<List<ProductDetails>> {

    override fun setDisposable(disposable: Disposable?) {
        replace(disposable)?.dispose()
    }

    override fun onError(error: Throwable) {
        if (!isDisposed) {
            val disposable = replace(null)
            try {
                // Disposing before delivery closes the gate for later events, while finally still
                // disposes the detached upstream disposable if the observer throws.
                dispose()
                observer.onError(error)
            } finally {
                disposable?.dispose()
            }
        }
    }

    override fun onSuccess(result: List<ProductDetails>) {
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
