package app.raid.recognition

import android.graphics.Bitmap
import com.badoo.reaktive.single.Single
import app.recognition.RecognitionResult as TextRecognitionResult

/**
 * Supplies on-device recognition of the [image] for server recognition.
 */
internal class ServerProcessOnDevice(
    private val recogniser: RaidRecogniser,
    private val image: Bitmap,
) : () -> Single<TextRecognitionResult> {

    /**
     * Returns processOnDevice's single for the image captured at construction.
     */
    override fun invoke(): Single<TextRecognitionResult> = recogniser.processOnDevice(image)
}
