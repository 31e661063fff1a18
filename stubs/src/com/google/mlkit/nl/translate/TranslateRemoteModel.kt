// Stand-in for ML Kit's translation model descriptor (com.google.mlkit:translate is not served).
package com.google.mlkit.nl.translate

import com.google.mlkit.common.model.RemoteModel
import com.google.mlkit.common.sdkinternal.ModelType

class TranslateRemoteModel private constructor(val language: String) : RemoteModel(language, null, ModelType.TRANSLATE) {
    class Builder(private val language: String) {
        fun build() = TranslateRemoteModel(language)
    }
}
