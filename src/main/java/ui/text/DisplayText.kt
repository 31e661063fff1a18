package ui.text

/** A text shown to the user (moko's StringDesc), under the name the subscription details screen uses. */
typealias DisplayText = dev.icerock.moko.resources.desc.StringDesc
