package app.raid.recognition

import android.graphics.Bitmap
import com.badoo.reaktive.single.SingleEmitter
import app.util.toOcrResult
import me.dravomex.firebase.mlkit.FirebaseVisionTextResult
import app.recognition.RecognitionResult as TextRecognitionResult

/**
 * Cloud OCR success handler. Logs the cloud-recognised raid, converts it to a
 * [TextRecognitionResult] sized to the [image] and emits it downstream.
 *
 * @property recogniser owning [RaidRecogniser], used for logging and the image processor.
 * @property emitter downstream emitter fed the converted result.
 * @property image bitmap whose dimensions are passed to the conversion.
 */
internal class CloudResultHandler(
    private val recogniser: RaidRecogniser,
    private val emitter: SingleEmitter<TextRecognitionResult>,
    private val image: Bitmap,
) : (FirebaseVisionTextResult) -> Unit {

    override fun invoke(result: FirebaseVisionTextResult) {
        // The whole result is logged on every cloud success.
        recogniser.logger.error(tag = TAG, message = "Raid recognised on cloud: $result")
        // Width and height come from the image processor for the bitmap that was recognised, so
        // boxes in the converted result use that bitmap's coordinate space.
        emitter.onSuccess(result.toOcrResult(recogniser.imageProcessor.getWidth(image), recogniser.imageProcessor.getHeight(image)))
    }
}
