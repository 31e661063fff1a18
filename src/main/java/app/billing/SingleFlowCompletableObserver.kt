package app.billing

/**
 * onComplete and onError share the same steps; the finally block disposes the detached disposable
 * even if the downstream observer throws.
 */
class SingleFlowCompletableObserver(
        private val observer: r0.l_2
) : s0.c_2(), r0.k_2 {

    override fun b(disposable: s0.b_2?) {
        g(disposable)?.dispose()
    }

    override fun onComplete() {
        if (!a) {
            val disposable = g(null)
            try {
                dispose()
                observer.onComplete()
            } finally {
                disposable?.dispose()
            }
        }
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
}
