package translation.observable

/**
 * The states a message translation goes through, as TranslationManager emits them; Translating
 * carries the translated text and the two language codes.
 */
sealed class TranslationState {
    object Empty : TranslationState()
    object NotDownloaded : TranslationState()
    object Downloading : TranslationState()
    object Ready : TranslationState()
    object Downloaded : TranslationState()
    object Failed : TranslationState()
    object UndefinedLanguage : TranslationState()

    class Translating(val text: String, fromCode: String, toCode: String) : TranslationState() {
        val fromLanguage: String = fromCode
        val toLanguage: String = toCode
    }
}
