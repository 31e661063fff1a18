package desc

/** moko's StringDesc, under the package the raid room members window imports it from. */
typealias StringDesc = dev.icerock.moko.resources.desc.StringDesc
