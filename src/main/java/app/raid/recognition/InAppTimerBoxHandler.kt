package app.raid.recognition

import android.graphics.Bitmap
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import app.raid.recognition.RecognitionResultProcessor.RecognitionResult.Failure
import app.raid.recognition.RecognitionResultProcessor.RecognitionResult.Success

/**
 * When the duration box lies in the upper half of the screenshot, crops the top
 * 230px and recognises the tier next to the timer box again. Results whose
 * duration box lies in the lower half, and failures, pass through unchanged.
 */
internal class InAppTimerBoxHandler(
    private val imageHeight: Int,
    private val recogniser: RaidRecogniser,
    private val image: Bitmap,
    private val debugger: ResultCallback?,
) : (RecognitionResultProcessor.RecognitionResult) -> Single<RecognitionResultProcessor.RecognitionResult> {

    override fun invoke(result: RecognitionResultProcessor.RecognitionResult): Single<RecognitionResultProcessor.RecognitionResult> = when (result) {
        is Success -> {
            // A Success reaching here must carry a durationBox, or !! throws NullPointerException.
            val durationBox = result.durationBox!!
            // The midpoint is rounded down by integer division. For example, with imageHeight
            // 1000, top 501 passes through and top 500 is read again.
            if (durationBox.top > imageHeight / 2) {
                singleOf(result)
            } else {
                // The crop is taken from the full screenshot, whatever its height.
                val topImage = recogniser.imageProcessor.cropTop(image, 230)

                // The re-read tier replaces the result, and InAppTimerBoxResult drops the pokemon.
                TierRecogniseSource(recogniser.preferences, result.durationBox, topImage, debugger)
                    .map(InAppTimerBoxResult(result))
            }
        }
        Failure -> singleOf(result)
    }
}
