/*
 * Each call builds a new RecognitionBuffer from copies of the old one's lists and map, so a buffer
 * that was passed in is never changed; the signature fits a fold over processor results.
 */
package app.raid.recognition

import app.raid.recognition.RaidRecogniser.RecognitionBuffer
import app.raid.recognition.RecognitionResultProcessor.RecognitionResult.Success
import app.recognition.Shape

/**
 * Appends the fields of each [Success] result to the running [RecognitionBuffer].
 * For every duration the duration box with the smallest height is kept. Other
 * results leave the accumulator unchanged.
 */
internal class InAppBufferAccumulator(
    private val recogniser: RaidRecogniser,
) : (RecognitionBuffer, RecognitionResultProcessor.RecognitionResult) -> RecognitionBuffer {

    override fun invoke(acc: RecognitionBuffer, value: RecognitionResultProcessor.RecognitionResult): RecognitionBuffer {
        recogniser.logger.error(message = "Intermediate result: $value", tag = TAG)

        // Returns the same instance, so a Failure adds nothing.
        if (value !is Success) return acc

        // Copies are needed because the buffer's lists may be shared with earlier accumulator
        // values.
        val dex = ArrayList(acc.dex)
        val tier = ArrayList(acc.tier)
        val gymName = ArrayList(acc.gymName)
        val duration = ArrayList(acc.duration)
        val durationBox: MutableMap<Int, Shape> = LinkedHashMap(acc.durationBox)

        value.pokemon?.let { dex.add(it) }
        value.tier?.let { tier.add(it) }
        value.gymName?.let { gymName.add(it) }
        value.duration?.let { d ->
            duration.add(d)
            // A Success with a duration must carry a duration box; a null box throws here.
            value.durationBox!!.let { db ->
                val existing = durationBox[d]
                // Existing box height 40 and new 35 keeps the new box; at equal heights the
                // existing box stays, because the comparison is strict.
                val shortest = when {
                    existing == null -> db
                    db.height < existing.height -> db
                    else -> existing
                }
                durationBox[d] = shortest
            }
        }
        return RecognitionBuffer(dex, tier, gymName, duration, durationBox)
    }
}
