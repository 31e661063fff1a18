/*
 * Turns an image and result pair into a Single of the processed result, for use with
 * flatMapSingle.
 */
package app.raid.recognition

import android.graphics.Bitmap
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import app.recognition.RecognitionResult as TextRecognitionResult

/**
 * Runs the settings processing for an image paired with its recognition result.
 */
internal class InAppResultProcessor(
    private val recogniser: RaidRecogniser,
) : (Pair<Bitmap, TextRecognitionResult>) -> Single<RecognitionResultProcessor.RecognitionResult> {

    override fun invoke(pair: Pair<Bitmap, TextRecognitionResult>): Single<RecognitionResultProcessor.RecognitionResult> {
        // The paired image is the one the result came from, so process sees the matching bitmap.
        val (image, result) = pair
        // Processing runs synchronously inside invoke; the Single only carries its finished value.
        return singleOf(recogniser.settings.process(image, result))
    }
}
