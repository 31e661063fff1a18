package app.raid.recognition

import android.graphics.Bitmap
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.map
import app.recognition.RecognitionResult as TextRecognitionResult

/**
 * Runs on-device recognition for the given image, pairs each result with the
 * image and subscribes upstream on a background scheduler.
 */
internal class InAppSourceMapper(
    private val recogniser: RaidRecogniser,
) : (Bitmap) -> Observable<Pair<Bitmap, TextRecognitionResult>> {

    /**
     * subscribeOn comes last, so the subscription to processOnDevice's single happens on the
     * computation scheduler, not on the caller's thread.
     */
    override fun invoke(image: Bitmap): Observable<Pair<Bitmap, TextRecognitionResult>> = recogniser
        .processOnDevice(image)
        .map(ImageAndResultPair(image))
        .asObservable()
        .subscribeOn(computationScheduler)
}
