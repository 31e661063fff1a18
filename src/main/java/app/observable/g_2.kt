package app.observable

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.ResourceStringDesc

/** moko-resources' StringResource.desc(), under the name the battle screen calls it by. */
object g_2 {
    fun i(key: StringResource): ResourceStringDesc = StringResolver.resource(key)
}
