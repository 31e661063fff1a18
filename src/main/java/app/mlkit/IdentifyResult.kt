package app.mlkit

/**
 * Language identification outcome: a detected code, none determined, or still waiting.
 */
sealed class IdentifyResult {
    class Identified(val languageCode: String) : IdentifyResult()
    object Undetermined : IdentifyResult()
    object Pending : IdentifyResult()
}
