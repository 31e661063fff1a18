package recognition

import w0.u_2
import w0.v_2

/**
 * Passes one barcode list or error on to observer.
 */
class BarcodeObserver(
    val observer: v_2<List<BarcodeResult>>
) : s0.c_2(), u_2<List<BarcodeResult>> {

    /**
     * Whatever g returns for the new disposable is disposed straight away.
     */
    override fun b(disposable: s0.b_2?) {
        g(disposable)?.dispose()
    }

    /**
     * Detaches the held disposable, disposes this, then forwards the error. The detached one is
     * disposed even if the observer throws.
     */
    override fun onError(error: Throwable) {
        if (!a) {
            val previous = g(null)
            try {
                dispose()
                observer.onError(error)
            } finally {
                previous?.dispose()
            }
        }
    }

    override fun onSuccess(value: List<BarcodeResult>) {
        if (!a) {
            val previous = g(null)
            try {
                dispose()
                observer.onSuccess(value)
            } finally {
                previous?.dispose()
            }
        }
    }

}
