/*
 * Connects task callbacks to one Reaktive SingleObserver of barcode lists and delivers at most one
 * terminal signal. After the first onSuccess or onError it is disposed, so later signals are
 * dropped.
 */
package recognition

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.SerialDisposable
import com.badoo.reaktive.single.SingleEmitter
import com.badoo.reaktive.single.SingleObserver as v_2

class BarcodeObserver(
    val observer: v_2<List<BarcodeResult>>
) : SerialDisposable(), SingleEmitter<List<BarcodeResult>> {

    override fun setDisposable(disposable: Disposable?) {
        // A newly set disposable replaces the held one, and the one it replaces is disposed at
        // once.
        replace(disposable)?.dispose()
    }

    override fun onError(error: Throwable) {
        if (!isDisposed) {
            // The held disposable is detached before self-disposal and released in finally, so it
            // is disposed even if the downstream observer throws.
            val previous = replace(null)
            try {
                dispose()
                observer.onError(error)
            } finally {
                previous?.dispose()
            }
        }
    }

    override fun onSuccess(value: List<BarcodeResult>) {
        if (!isDisposed) {
            val previous = replace(null)
            try {
                dispose()
                observer.onSuccess(value)
            } finally {
                previous?.dispose()
            }
        }
    }

}
