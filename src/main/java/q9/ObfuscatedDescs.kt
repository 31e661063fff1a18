package q9

// moko-resources' string descriptions under the names the coordinator members window reads (NAMES.md rows 12, 20).

typealias e_2 = dev.icerock.moko.resources.desc.StringDesc
typealias d_2 = dev.icerock.moko.resources.desc.ResourceStringDesc
