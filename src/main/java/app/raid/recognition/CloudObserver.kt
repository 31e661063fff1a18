/*
 * Bridges a cloud text recognition run to a Reaktive SingleObserver and owns the upstream
 * disposable. setDisposable disposes whatever handle it displaces, and the first terminal event
 * marks the wrapper disposed, so any later success, error or downstream dispose does nothing.
 */
package app.raid.recognition

import app.recognition.RecognitionResult as TextRecognitionResult
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.DisposableWrapper
import com.badoo.reaktive.single.SingleEmitter
import com.badoo.reaktive.single.SingleObserver

internal class CloudObserver(
    private val observer: SingleObserver<TextRecognitionResult>,
) : DisposableWrapper(), SingleEmitter<TextRecognitionResult> {
    override fun setDisposable(disposable: Disposable?) {
        replace(disposable)?.dispose()
    }

    override fun onError(error: Throwable) {
        if (!isDisposed) {
            // Detaching the handle first keeps dispose() from touching upstream until the observer
            // has been told.
            val s = replace(null)
            try {
                dispose()
                observer.onError(error)
            } finally {
                s?.dispose()
            }
        }
    }

    override fun onSuccess(value: TextRecognitionResult) {
        if (!isDisposed) {
            val s = replace(null)
            try {
                dispose()
                observer.onSuccess(value)
            } finally {
                s?.dispose()
            }
        }
    }
}
