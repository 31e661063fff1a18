package app.raid.recognition

import app.raid.recognition.RecognitionResultProcessor.RecognitionResult.Failure
import app.raid.recognition.RecognitionResultProcessor.RecognitionResult.Success

/**
 * Merges each cloud result into the device result [acc]: the device pokemon is
 * kept when present, the cloud gym name wins when present. A [Failure] from the
 * cloud leaves [acc] unchanged.
 */
internal object InAppCloudMerger :
    (Success, RecognitionResultProcessor.RecognitionResult) -> Success {

    /**
     * Device pokemon wins, and cloud gym name wins. Tier, duration and duration box always come
     * from acc. For example, device gym "A" and cloud gym "B" give "B".
     */
    override fun invoke(
        acc: Success,
        cloudResult: RecognitionResultProcessor.RecognitionResult,
    ): Success = when (cloudResult) {
        // Only cloud successes are merged
        is Success -> Success(
            pokemon = acc.pokemon ?: cloudResult.pokemon,
            tier = acc.tier,
            gymName = cloudResult.gymName ?: acc.gymName,
            duration = acc.duration,
            durationBox = acc.durationBox,
        )
        Failure -> acc
    }
}
