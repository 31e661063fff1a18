package app.raid.recognition

import android.graphics.Bitmap
import app.recognition.RecognitionResult as TextRecognitionResult

/**
 * Pairs the captured source [image] with each on-device [TextRecognitionResult]
 * so both are available to the settings processing step downstream.
 */
internal class ImageAndResultPair(
    private val image: Bitmap,
) : (TextRecognitionResult) -> Pair<Bitmap, TextRecognitionResult> {

    /**
     * Every result is paired with the same image instance given at construction.
     */
    override fun invoke(result: TextRecognitionResult): Pair<Bitmap, TextRecognitionResult> = image to result
}
