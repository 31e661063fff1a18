package ui.text

// moko-resources' string descriptions, under the names the battle screen imports.

typealias e_2 = dev.icerock.moko.resources.desc.StringDesc
typealias d_2 = dev.icerock.moko.resources.desc.ResourceStringDesc
