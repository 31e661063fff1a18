/*
 * The buffer's per-field lists are read through mostFrequent, and the stored duration box is then
 * looked up by the duration it picks.
 */
package app.raid.recognition

import app.raid.recognition.RaidRecogniser.RecognitionBuffer
import app.raid.recognition.RecognitionResultProcessor.RecognitionResult.Failure
import app.raid.recognition.RecognitionResultProcessor.RecognitionResult.Success
import app.ui.common.mostFrequent

/**
 * Reduces the accumulated [RecognitionBuffer] to a single result by taking the
 * most frequent value of each field. Without a duration the result is [Failure].
 */
internal class InAppBufferFinaliser(
    private val recogniser: RaidRecogniser,
) : (RecognitionBuffer) -> RecognitionResultProcessor.RecognitionResult {

    override fun invoke(collect: RecognitionBuffer): RecognitionResultProcessor.RecognitionResult {
        recogniser.logger.error(message = "Accumulated result: $collect", tag = TAG)

        val pokemon = collect.dex.mostFrequent()
        val tier = collect.tier.mostFrequent()
        val gymName = collect.gymName.mostFrequent()
        val duration = collect.duration.mostFrequent()
        // getValue throws if the chosen duration has no box; the accumulator stores a box for
        // every duration it appends, so a buffer it built always has one.
        val durationBox = duration?.let { collect.durationBox.getValue(it) }

        // With no duration chosen (for example, an empty duration list), the result is Failure
        // even if the other fields have values.
        return duration?.let {
            Success(
                pokemon = pokemon,
                tier = tier,
                gymName = gymName,
                duration = requireNotNull(duration),
                durationBox = durationBox,
            )
        } ?: Failure
    }
}
