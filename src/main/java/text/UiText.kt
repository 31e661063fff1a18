package text

/** moko's StringDesc, under the name the Pokémon selector window uses. */
typealias UiText = dev.icerock.moko.resources.desc.StringDesc
