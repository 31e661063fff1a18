package app.observable

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.RawStringDesc
import dev.icerock.moko.resources.desc.ResourceStringDesc

/**
 * Makes the texts that views resolve against their context: a string resource's text, or a
 * fixed one.
 */
object StringResolver {

    @JvmStatic
    fun resource(key: StringResource): ResourceStringDesc = ResourceStringDesc(key)

    @JvmStatic
    fun raw(text: String): RawStringDesc = RawStringDesc(text)
}
