package app.billing

/**
 * onSuccess and onError take the same steps; the finally block disposes the detached disposable
 * even if the downstream observer throws.
 */
class ConsumeResultObserver(
    private val observer: w0.v_2<String>
) : s0.c_2(), w0.u_2<String> {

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

    override fun onSuccess(result: String) {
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
