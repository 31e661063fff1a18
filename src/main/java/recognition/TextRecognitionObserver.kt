package recognition

import app.recognition.RecognitionResult
import w0.u_2
import w0.v_2

/**
 * Passes one recognition result or error on to observer.
 */
class TextRecognitionObserver(
    val observer: v_2<RecognitionResult>
) : s0.c_2(), u_2<RecognitionResult> {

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

    override fun onSuccess(value: RecognitionResult) {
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
