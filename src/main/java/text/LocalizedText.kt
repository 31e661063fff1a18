package text

import android.content.Context

/** moko's StringDesc, under the name the coordinator's room chat and the suggested Pokémon window use for a text shown to the user. */
typealias LocalizedText = dev.icerock.moko.resources.desc.StringDesc

/** A text from the app's resources as the coordinator's room chat reads it: a [LocalizedText] it can [resolve]. */
class ResourceText(private val text: LocalizedText) : LocalizedText by text {
    fun resolve(context: Context): String = text.toString(context)
}
