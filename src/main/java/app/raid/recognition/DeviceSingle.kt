/*
 * Runs one on-device text recognition pass over a bitmap as a Reaktive Single, with no language
 * hints. The DeviceObserver reaches the subscriber before recognition starts, and each callback
 * result is passed to a new DeviceResultHandler together with that observer.
 */
package app.raid.recognition

import android.graphics.Bitmap
import app.recognition.RecognitionResult as TextRecognitionResult
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError

internal class DeviceSingle(
    private val recogniser: RaidRecogniser,
    private val bitmap: Bitmap,
) : Single<TextRecognitionResult> {
    override fun subscribe(observer: SingleObserver<TextRecognitionResult>) {
        val cbDisposable = DeviceObserver(observer)
        observer.onSubscribe(cbDisposable)
        try {
            try {
                with(recogniser) {
                    logger.info("RaidRecogniser", "Device raid recognition started", null)
                    firebaseMLKit.recognizeTextFirebase(bitmap) { result ->
                        DeviceResultHandler(recogniser, cbDisposable, bitmap)(result)
                    }
                }
            } catch (e: Exception) {
                recogniser.firebaseCrashlytics.recordError(e)
                recogniser.logger.debug("RaidRecogniser", "Device raid recognition error", e)
                // Synchronous failures reach the subscriber as an error only after being recorded
                // and logged.
                cbDisposable.onError(e)
            }
        } catch (e: Throwable) {
            handleReaktiveError(e, cbDisposable::onError)
        }
    }
}
