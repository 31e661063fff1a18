/*
 * Wraps one cloud text recognition pass over a bitmap as a Reaktive Single. subscribe gives the
 * subscriber a CloudObserver before recognition starts, so it can cancel early, then recognises
 * with language hints and passes each callback result to a new CloudResultHandler along with that
 * same observer.
 */
package app.raid.recognition

import android.graphics.Bitmap
import app.recognition.MlKitRecogniser
import app.recognition.RecognitionResult as TextRecognitionResult
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.utils.handleReaktiveError

internal class CloudSingle(
    private val recogniser: RaidRecogniser,
    private val bitmap: Bitmap,
) : Single<TextRecognitionResult> {
    override fun subscribe(observer: SingleObserver<TextRecognitionResult>) {
        val cbDisposable = CloudObserver(observer)
        observer.onSubscribe(cbDisposable)
        try {
            try {
                with(recogniser) {
                    logger.info("RaidRecogniser", "Cloud raid recognition started", null)
                    // The hints are a mutable copy of MlKitRecogniser.languageCodes, so the shared
                    // list itself is not handed over.
                    firebaseMLKit.recognizeTextFirebaseWithHints(bitmap, MlKitRecogniser.languageCodes.toMutableList()) { result ->
                        CloudResultHandler(recogniser, cbDisposable, bitmap)(result)
                    }
                }
            } catch (e: Exception) {
                // A synchronous failure is recorded and logged before it becomes an error event
                // for the subscriber.
                recogniser.firebaseCrashlytics.recordError(e)
                recogniser.logger.debug("RaidRecogniser", "Cloud raid recognition error", e)
                cbDisposable.onError(e)
            }
        } catch (e: Throwable) {
            // Catches Errors and anything thrown by the inner catch block, and handleReaktiveError
            // routes them to the observer's onError.
            handleReaktiveError(e, cbDisposable::onError)
        }
    }
}
