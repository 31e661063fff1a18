package text

/** A text to show (moko-resources' StringDesc) under the name the tracker screen gives it. */
typealias DisplayText = dev.icerock.moko.resources.desc.StringDesc
