package common

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.desc.plus

// moko-resources' string descriptions under the names the raid room window calls.

/** The text of a string resource. */
fun StringResource.getText(): StringDesc = desc()

/** This text followed by [other]. */
fun StringDesc.join(other: StringDesc): StringDesc = this + other

/** A literal text. */
fun text(value: String): StringDesc = value.desc()
