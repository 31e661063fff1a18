package text

/** moko's StringDesc and ResourceStringDesc, under the names the tracker screen and the dashboard import from here. */
typealias DisplayText = dev.icerock.moko.resources.desc.StringDesc

typealias ResourceDisplayText = dev.icerock.moko.resources.desc.ResourceStringDesc
