package app.raid.recognition

/**
 * Rebuilds the [original] result with the tier recognised near the timer box,
 * keeping its gym name, duration and duration box and clearing the pokemon.
 */
internal class InAppTimerBoxResult(
    private val original: RecognitionResultProcessor.RecognitionResult.Success,
) : (Int?) -> RecognitionResultProcessor.RecognitionResult.Success {

    /**
     * pokemon is always cleared, even when the original had one. Only tier is replaced, and the
     * other fields are copied as they are.
     */
    override fun invoke(tier: Int?): RecognitionResultProcessor.RecognitionResult.Success = original.let { orig ->
        RecognitionResultProcessor.RecognitionResult.Success(
            pokemon = null,
            tier = tier,
            gymName = orig.gymName,
            duration = orig.duration,
            durationBox = orig.durationBox,
        )
    }
}
