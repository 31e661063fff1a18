package stringdesc

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

/** The string resource as a text to show. */
fun StringResource.resourceStringDesc(): StringDesc = desc()
