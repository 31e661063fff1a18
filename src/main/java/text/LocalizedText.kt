package text

/** moko's StringDesc, under the name the suggested Pokémon window uses. */
typealias LocalizedText = dev.icerock.moko.resources.desc.StringDesc
