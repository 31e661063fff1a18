// Stand-in for ML Kit language identification (com.google.mlkit:language-id is not served): without
// the model it tells a language only by a script used by one language alone, else "und".
package com.google.mlkit.nl.languageid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LanguageIdentification {
    @JvmStatic
    fun getClient(): LanguageIdentifier = LanguageIdentifier()
}

class LanguageIdentifier internal constructor() {
    fun identifyLanguage(text: String): Task<String> {
        val letters = text.filter { it.isLetter() }
        val scripts = letters.map { Character.UnicodeScript.of(it.code) }.toSet()
        val tag = when {
            letters.isEmpty() -> UNDETERMINED_LANGUAGE_TAG
            scripts.all { it == Character.UnicodeScript.HANGUL } -> "ko"
            scripts.any { it == Character.UnicodeScript.HIRAGANA || it == Character.UnicodeScript.KATAKANA } -> "ja"
            scripts.all { it == Character.UnicodeScript.THAI } -> "th"
            scripts.all { it == Character.UnicodeScript.GREEK } -> "el"
            else -> UNDETERMINED_LANGUAGE_TAG
        }
        return Tasks.forResult(tag)
    }

    companion object {
        const val UNDETERMINED_LANGUAGE_TAG = "und"
    }
}
