/*
 * Acts as the emitter between ML Kit text recognition callbacks and a Reaktive SingleObserver of
 * RecognitionResult. It passes on only the first success or error and disposes itself at that
 * point, so later calls do nothing.
 */
package recognition

import app.recognition.RecognitionResult
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.SerialDisposable
import com.badoo.reaktive.single.SingleEmitter
import com.badoo.reaktive.single.SingleObserver as v_2

class TextRecognitionObserver(
    val observer: v_2<RecognitionResult>
) : SerialDisposable(), SingleEmitter<RecognitionResult> {

    override fun setDisposable(disposable: Disposable?) {
        // Setting a disposable replaces the held one, which is disposed immediately.
        replace(disposable)?.dispose()
    }

    override fun onError(error: Throwable) {
        if (!isDisposed) {
            val previous = replace(null)
            try {
                dispose()
                observer.onError(error)
            } finally {
                previous?.dispose()
            }
        }
    }

    override fun onSuccess(value: RecognitionResult) {
        if (!isDisposed) {
            // Self-disposal happens before delivery, and the detached disposable is released in
            // finally even if onSuccess throws.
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
