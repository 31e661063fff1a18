package app.rx

/**
 * Each signal is forwarded only while a is false, and dispose() runs before downstream is called.
 */
class SafeObserver(
        private val downstream: MaybeObserver<*>
) : s0.c_2(), FullObserver<Any?> {
    override fun b(mainDisposable: s0.b_2?) {
        g(mainDisposable)?.dispose()
    }

    override fun onComplete() {
        if (!a) {
            // The handle taken from g(null) is disposed in finally, even if downstream throws.
            val d = g(null)
            try {
                dispose()
                downstream.onComplete()
            } finally {
                d?.dispose()
            }
        }
    }

    override fun onError(error: Throwable) {
        if (!a) {
            val d = g(null)
            try {
                dispose()
                downstream.onError(error)
            } finally {
                d?.dispose()
            }
        }
    }

    override fun onSuccess(value: Any?) {
        if (!a) {
            val d = g(null)
            try {
                dispose()
                downstream.onSuccess(value)
            } finally {
                d?.dispose()
            }
        }
    }
}
