package q9

// moko-resources' string descriptions under the names the coordinator members window reads.

typealias e_2 = dev.icerock.moko.resources.desc.StringDesc
typealias d_2 = dev.icerock.moko.resources.desc.ResourceStringDesc
