// Stand-in for ML Kit on-device translation (com.google.mlkit:translate is not served): no model can
// be downloaded, so preparing or using a translator fails with an error, as the real one does
// without its model.
package com.google.mlkit.nl.translate

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException

object Translation {
    @JvmStatic
    fun getClient(options: TranslatorOptions): Translator = Translator(options)
}

class TranslatorOptions private constructor(val sourceLanguage: String, val targetLanguage: String) {
    class Builder {
        private var source = ""
        private var target = ""
        fun setSourceLanguage(language: String) = apply { source = language }
        fun setTargetLanguage(language: String) = apply { target = language }
        fun build() = TranslatorOptions(source, target)
    }
}

class Translator internal constructor(private val options: TranslatorOptions) {
    fun downloadModelIfNeeded(): Task<Void> = Tasks.forException(
            MlKitException("Translation model ${options.sourceLanguage}-${options.targetLanguage} can't be downloaded", MlKitException.UNAVAILABLE))

    fun translate(text: String): Task<String> = Tasks.forException(
            MlKitException("Translation model ${options.sourceLanguage}-${options.targetLanguage} is not downloaded", MlKitException.NOT_FOUND))
}
