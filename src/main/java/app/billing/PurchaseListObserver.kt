package app.billing

import com.android.billingclient.api.Purchase

/**
 * onSuccess and onError share the same steps; the finally block disposes the detached disposable
 * even if the downstream observer throws, so teardown always runs.
 */
class PurchaseListObserver(
        private val observer: w0.v_2<List<Purchase>>
) : s0.c_2(), w0.u_2<List<Purchase>> {

    override fun b(disposable: s0.b_2?) {
        g(disposable)?.dispose()
    }

    override fun onError(error: Throwable) {
        if (!a) {
            val disposable = g(null)
            try {
                dispose()
                observer.onError(error)
            } finally {
                disposable?.dispose()
            }
        }
    }

    override fun onSuccess(result: List<Purchase>) {
        if (!a) {
            val disposable = g(null)
            try {
                dispose()
                observer.onSuccess(result)
            } finally {
                disposable?.dispose()
            }
        }
    }
}
