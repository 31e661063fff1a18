package app.recognition

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.SerialDisposable
import com.badoo.reaktive.single.SingleEmitter
import com.badoo.reaktive.single.SingleObserver

class CloudRecognitionCallback(private val observer: SingleObserver<in RecognitionResult>) :
    SerialDisposable(), SingleEmitter<RecognitionResult> {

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
