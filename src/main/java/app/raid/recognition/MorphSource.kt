/*
 * Computes one value from a bitmap through the image processor, synchronously during subscription,
 * and emits it through a MorphResultObserver.
 */
package app.raid.recognition

import android.graphics.Bitmap
import com.badoo.reaktive.utils.handleReaktiveError as subscribeError
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import me.dravomex.raid.recognition.TierRecogniserRecogniseLambdaInlinedSingleErrorHandler as MorphErrorHandler

/**
 * Emits the value the image processor computes for the given icon image.
 */
class MorphSource constructor(
    private val context: RecogniserDependencies,
    private val iconImage: Bitmap
) : Single<Int> {

    override fun subscribe(observer: SingleObserver<Int>) {
        val resultObserver = MorphResultObserver(observer)
        // The observer gets the wrapper before the work runs, so if it disposes it, the signal
        // below is dropped.
        observer.onSubscribe(resultObserver)
        try {
            resultObserver.onSuccess(context.imageProcessor.getPixel(iconImage, 100))
        } catch (throwable: Throwable) {
            // If the observer's own onSuccess throws, that error also arrives here but is dropped,
            // since the wrapper is already disposed. Only a throw from onError itself goes to
            // Reaktive's error handling.
            try {
                resultObserver.onError(throwable)
            } catch (throwable1: Throwable) {
               subscribeError(
                    throwable1,
                    MorphErrorHandler(resultObserver)
                )
            }
        }
    }

}
