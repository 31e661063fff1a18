package app.recognition

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.SerialDisposable as c_2
import com.badoo.reaktive.single.SingleEmitter as u_2
import com.badoo.reaktive.single.SingleObserver as v_2

class CloudRecognitionCallback(private val observer: v_2<in RecognitionResult>) :
    c_2(), u_2<RecognitionResult> {

    override fun setDisposable(disposable: Disposable?) {
        val old = replace(disposable)
        old?.dispose()
    }

    /**
     * The observer call sits in try so the earlier value from replace is disposed even if the observer
     * throws.
     */
    override fun onError(error: Throwable) {
        // Prevent multiple events
        if (!isDisposed) {
            val old = replace(null)
            try {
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
                // Disposed before the observer is called, so a later event sees the guard and is
                // dropped.
                dispose()
                observer.onSuccess(t)
            } finally {
                old?.dispose()
            }
        }
    }
}
