package app.billing

import com.android.billingclient.api.SkuDetails

/**
 * onSuccess and onError share the same steps; the finally block disposes the detached disposable
 * even if the downstream observer throws, so teardown always runs.
 */
class SkuDetailsObserver(
        private val observer: w0.v_2<List<SkuDetails>>
) : s0.c_2(), w0.u_2<List<SkuDetails>> {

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

    override fun onSuccess(result: List<SkuDetails>) {
        if  (!a) {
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
