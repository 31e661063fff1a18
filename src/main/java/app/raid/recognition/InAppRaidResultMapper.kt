package app.raid.recognition

import app.raid.recognition.RecognitionResultProcessor.RecognitionResult.Success
import me.dravomex.raid.recognition.RaidType

/**
 * Maps the final processed result to a [RecognitionResult].
 *
 * - Only a [Success] with gym name, duration and duration box maps to
 *   [RecognitionResult.Success]; everything else reports
 *   [NonRecognisedRaidException] and yields [RecognitionResult.Failed].
 * - A duration box in the lower half of the screenshot means [RaidType.DEX],
 *   otherwise [RaidType.TIER].
 */
internal class InAppRaidResultMapper(
    private val imageHeight: Int,
    private val recogniser: RaidRecogniser,
) : (RecognitionResultProcessor.RecognitionResult) -> RecognitionResult {

    override fun invoke(result: RecognitionResultProcessor.RecognitionResult): RecognitionResult {
        if (result is Success) {
            val gymName = result.gymName
            val duration = result.duration
            val durationBox = result.durationBox

            // All three must be present. A Success missing any of them falls through and is
            // reported and returned as Failed, like a Failure.
            if (gymName != null && duration != null && durationBox != null) {
                val pokemon = result.pokemon
                // With no pokemon, the dex, event and variant are null, but the result is still
                // Success.
                val pokemonDex = pokemon?.dex
                val eventId = pokemon?.eventId
                val variantId = pokemon?.variantId
                val type = when {
                    // This is the same midpoint rule as InAppTimerBoxHandler. For example, with
                    // height 1000, top 501 gives DEX and top 500 gives TIER.
                    durationBox.top > imageHeight / 2 -> RaidType.DEX
                    else -> RaidType.TIER
                }

                return RecognitionResult.Success(
                    gymName = gymName,
                    remainingMinutes = duration,
                    dex = pokemonDex,
                    eventId = eventId,
                    variantId = variantId,
                    tier = result.tier,
                    raidType = type,
                )
            }
        }

        // Reports, then returns Failed rather than throwing.
        recogniser.firebaseCrashlytics.recordError(NonRecognisedRaidException())
        return RecognitionResult.Failed
    }
}
