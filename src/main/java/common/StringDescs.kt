package common

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

/** The text of a string resource, under the name the coordinator's dashboard window calls. */
fun StringResource.toStringDesc(): StringDesc = desc()
