/*
 * Forwards one recognition outcome to a Reaktive SingleObserver. As a SerialDisposable it holds
 * the disposable given to setDisposable and disposes any one it replaces.
 */
package app.recognition

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.SerialDisposable as c_2
import com.badoo.reaktive.single.SingleEmitter as u_2
import com.badoo.reaktive.single.SingleObserver as v_2

class DeviceRecognitionCallback(private val observer: v_2<in RecognitionResult>) :
    c_2(), u_2<RecognitionResult> {

    override fun setDisposable(disposable: Disposable?) {
        val old = replace(disposable)
        old?.dispose()
    }

    override fun onError(error: Throwable) {
        // Prevent multiple events
        if (!isDisposed) {
            val old = replace(null)
            try {
                // Disposing before calling the observer marks this disposed first, so an event
                // raised from inside the observer is dropped. The finally disposes the held
                // disposable even if the observer throws.
                dispose()
                observer.onError(error)
            } finally {
                old?.dispose()
            }
        }
    }

    override fun onSuccess(t: RecognitionResult) {
        // Prevent multiple events
        if (!isDisposed) {
            val old = replace(null)
            try {
                dispose()
                observer.onSuccess(t)
            } finally {
                old?.dispose()
            }
        }
    }
}
