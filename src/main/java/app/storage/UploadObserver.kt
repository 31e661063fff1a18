package app.storage

import app.disposables.b_2
import app.disposables.c_2
import w0.u_2
import w0.v_2

class UploadObserver(
    val observer: v_2<Boolean>,
) : c_2(), u_2<Boolean> {

    /**
     * The disposable returned by g for the replaced slot is disposed.
     */
    override fun b(disposable: b_2?) {
        val last = g(disposable)
        last?.dispose()
    }

    /**
     * Runs only while a is false; the held disposable is still disposed in finally if the
     * downstream observer throws.
     */
    override fun onError(error: Throwable) {
        if (!a) {
            val last = g(null)
            try {
                dispose()
                observer.onError(error)
            } finally {
                last?.dispose()
            }
        }
    }

    override fun onSuccess(value: Boolean) {
        if (!a) {
            val last = g(null)
            try {
                dispose()
                observer.onSuccess(value)
            } finally {
                last?.dispose()
            }
        }
    }
}
