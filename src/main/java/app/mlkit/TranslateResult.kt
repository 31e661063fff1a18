package app.mlkit

/**
 * Translation outcome: skipped, translated text, or still in progress.
 */
sealed class TranslateResult {
    object Skipped : TranslateResult()
    class Translated(val translatedText: String) : TranslateResult()
    object Pending : TranslateResult()
}
