/*
 * Wraps one synchronous screen detection as a Reaktive Single. The observer gets its disposable
 * first; detection then runs on the subscribing thread, and its result or thrown error is passed
 * through the wrapper.
 */
package app.screen.detector

import app.recognition.RecognitionResult
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError

class DetectionSubscribe(private val detector: ScreenDetector, private val capture: RecognitionResult) : Single<ScreenState> {
    override fun subscribe(observer: SingleObserver<ScreenState>) {
        val wrapper = DetectionObserver(observer).also {
            observer.onSubscribe(it)
        }
        try {
            val result = detector.detectScreen(capture)
            wrapper.onSuccess(result)
        } catch (e:Throwable) {
            handleReaktiveError(e) { wrapper.onError(it) }
        }
    }
}
