package app.recognition

import app.disposables.b_2
import app.disposables.c_2
import w0.u_2
import w0.v_2

class DeviceRecognitionCallback(private val observer: v_2<in RecognitionResult>) :
    c_2(), u_2<RecognitionResult> {

    override fun b(disposable: b_2?) {
        val old = g(disposable)
        old?.dispose()
    }

    /**
     * The finally block disposes the earlier value from g even when the observer throws.
     */
    override fun onError(error: Throwable) {
        // Prevent multiple events
        if (!a) {
            val old = g(null)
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
        if (!a) {
            val old = g(null)
            try {
                // Disposal happens before delivery, so repeated callbacks after this one are
                // ignored.
                dispose()
                observer.onSuccess(t)
            } finally {
                old?.dispose()
            }
        }
    }
}
