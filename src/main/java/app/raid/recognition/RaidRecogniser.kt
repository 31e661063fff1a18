/*
 * The handler classes share this class's collaborators through its public properties.
 */
package app.raid.recognition

import alert.support.BitmapProcessor2
import alert.support.CountryProvider
import android.graphics.Bitmap
import app.logging.Logger2
import app.logging2.ErrorReporter
import app.mlkit.MlKitHelper
import app.recognition.Shape
import app.recognition.RecognitionResult as TextRecognitionResult
import recognition.TextRecognizer
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnAfterTerminate
import com.badoo.reaktive.single.onErrorResumeNext
import me.dravomex.raid.RaidConfig
import me.dravomex.raid.RaidRepository

/**
 * Log tag shared by the raid recognition pipeline.
 */
internal const val TAG = "RaidRecogniser"

class RaidRecogniser(
    val firebaseMLKit: MlKitHelper,
    val cloudClient: TextRecognizer,
    val logger: Logger2,
    val imageProcessor: BitmapProcessor2,
    val settings: RecognitionResultProcessor,
    val preferences: RecogniserDependencies,
    val config: RaidConfig,
    val repository: RaidRepository,
    val regionProvider: CountryProvider,
    val firebaseCrashlytics: ErrorReporter,
) {
    /**
     * Any DeviceSingle error is dropped and CloudSingle is subscribed for the same bitmap instead.
     * The finish log runs after success or error, including after the cloud attempt.
     */
    fun processOnDevice(bitmap: Bitmap): Single<TextRecognitionResult> =
        DeviceSingle(this, bitmap)
            .onErrorResumeNext { CloudSingle(this, bitmap) }
            .doOnAfterTerminate { logger.info("RaidRecogniser", "Device raid recognition finished", null) }

    /**
     * The empty defaults make RecognitionBuffer() the start value for accumulation; durationBox is
     * keyed by duration value, one box per distinct duration.
     */
    data class RecognitionBuffer(
        val dex: List<RecognitionResultProcessor.DetectedPokemon> = emptyList(),
        val tier: List<Int> = emptyList(),
        val gymName: List<String> = emptyList(),
        val duration: List<Int> = emptyList(),
        val durationBox: Map<Int, Shape> = emptyMap(),
    )
}
