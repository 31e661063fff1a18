package app.raid.recognition

import android.graphics.Bitmap
import com.badoo.reaktive.observable.collect
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.singleOf
import app.raid.recognition.RecognitionResultProcessor.RecognitionResult.Success

/**
 * Decides whether to consult cloud recognition for the device result:
 *
 * - [Success] missing the pokemon or the gym name while [processOnCloud] is set:
 *   the top 245px of the screenshot are recognised by a [CloudSingle] and the
 *   processed cloud results are merged into the device result.
 * - Everything else is passed through unchanged.
 */
internal class InAppCloudFallback(
    private val processOnCloud: Boolean,
    private val recogniser: RaidRecogniser,
    private val image: Bitmap,
) : (RecognitionResultProcessor.RecognitionResult) -> Single<RecognitionResultProcessor.RecognitionResult> {

    /**
     * The cloud is consulted only when processOnCloud is set and the pokemon or gym name is
     * missing. A Success with both never reaches the cloud.
     */
    override fun invoke(deviceResult: RecognitionResultProcessor.RecognitionResult): Single<RecognitionResultProcessor.RecognitionResult> = when (deviceResult) {
        is Success -> if ((deviceResult.pokemon == null || deviceResult.gymName == null) && processOnCloud) {
            // The cloud sees only the top 245px, while InAppCloudMapper processes against the full
            // image.
            val top = recogniser.imageProcessor.cropTop(image, 245)

            // collect folds each cloud result into deviceResult in order. With no cloud results,
            // the device result comes back unchanged, and a cloud error fails the whole single.
            CloudSingle(recogniser, top)
                .asObservable()
                .subscribeOn(computationScheduler)
                .flatMapSingle(InAppCloudMapper(recogniser, image))
                .collect(deviceResult, InAppCloudMerger)
        } else {
            singleOf(deviceResult)
        }
        else -> singleOf(deviceResult)
    }
}
