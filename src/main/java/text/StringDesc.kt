package text

/** moko's StringDesc, under the name the screens that import it from here use. */
typealias StringDesc = dev.icerock.moko.resources.desc.StringDesc
