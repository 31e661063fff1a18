package app.observable

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

/** A string key as text to show. */
fun StringResource.fromKey(): StringDesc = desc()

/** Text from the server, shown as it is. */
fun String.fromText(): StringDesc = desc()

/** A string key as text to show, as the coordinator's dialogs name it. */
fun StringResource.toText(): StringDesc = desc()
