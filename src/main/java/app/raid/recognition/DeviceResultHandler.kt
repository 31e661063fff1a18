package app.raid.recognition

import android.graphics.Bitmap
import com.badoo.reaktive.single.SingleEmitter
import app.util.toOcrResult
import me.dravomex.raid.recognition.NonRecognisedScreenshotException
import me.dravomex.firebase.mlkit.FirebaseVisionTextResult
import app.recognition.RecognitionResult as TextRecognitionResult

/**
 * On-device OCR result handler. Logs the recognised raid, then either converts
 * the result to a [TextRecognitionResult] and emits it, or signals
 * [NonRecognisedScreenshotException] when the screenshot was not recognised.
 *
 * @property recogniser owning [RaidRecogniser], used for logging and the image processor.
 * @property emitter downstream emitter fed the converted result.
 * @property image bitmap whose dimensions are passed to the conversion.
 */
internal class DeviceResultHandler(
    private val recogniser: RaidRecogniser,
    private val emitter: SingleEmitter<TextRecognitionResult>,
    private val image: Bitmap,
) : (FirebaseVisionTextResult) -> Unit {

    override fun invoke(result: FirebaseVisionTextResult) {
        // Logging happens before the success check, so unrecognised screenshots are logged too.
        recogniser.logger.error(tag = TAG, message = "Raid recognised on device: $result")

        // Only a result flagged as successful is converted. Otherwise the emitter gets the shared
        // NonRecognisedScreenshotException object, and no dimensions are read.
        if (result.success) {
            emitter.onSuccess(
                result.toOcrResult(
                    width = recogniser.imageProcessor.getWidth(image),
                    height = recogniser.imageProcessor.getHeight(image),
                ),
            )
        } else {
            emitter.onError(NonRecognisedScreenshotException)
        }
    }
}
