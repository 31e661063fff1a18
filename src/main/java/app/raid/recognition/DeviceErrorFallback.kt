package app.raid.recognition

import android.graphics.Bitmap
import com.badoo.reaktive.single.Single
import app.recognition.RecognitionResult as TextRecognitionResult

/**
 * When on-device recognition fails, recognises the [image] with the cloud client instead.
 */
internal class DeviceErrorFallback(
    private val recogniser: RaidRecogniser,
    private val image: Bitmap,
) : (Throwable) -> Single<TextRecognitionResult> {

    /**
     * The error is ignored. Any on-device failure leads to cloud recognition of the same image.
     */
    override fun invoke(t: Throwable): Single<TextRecognitionResult> = recogniser.cloudClient.recogniseText(image)
}
