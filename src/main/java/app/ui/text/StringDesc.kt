package app.ui.text

/** moko-resources' StringDesc under the package the tracker update screen imports it from. */
typealias StringDesc = dev.icerock.moko.resources.desc.StringDesc
