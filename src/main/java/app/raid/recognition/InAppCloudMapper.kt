/*
 * Turns one cloud text result into a Single of the processed result, pairing the cloud text with
 * the full image rather than the cropped one.
 */
package app.raid.recognition

import android.graphics.Bitmap
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import app.recognition.RecognitionResult as TextRecognitionResult

/**
 * Runs the settings processing for a cloud [TextRecognitionResult] of the [image].
 */
internal class InAppCloudMapper(
    private val recogniser: RaidRecogniser,
    private val image: Bitmap,
) : (TextRecognitionResult) -> Single<RecognitionResultProcessor.RecognitionResult> {

    /**
     * singleOf takes an already computed value, so process runs as soon as invoke is called, not
     * when the Single is subscribed.
     */
    override fun invoke(it: TextRecognitionResult): Single<RecognitionResultProcessor.RecognitionResult> = singleOf(recogniser.settings.process(image, it))
}
